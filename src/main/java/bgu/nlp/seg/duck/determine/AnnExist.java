package bgu.nlp.seg.duck.determine;

public interface AnnExist {

  /**
   * returns if the input match to this ann.
   * 
   * @param input
   * @return true if the input matches, else false
   */
  boolean exists(int[] input);

}
