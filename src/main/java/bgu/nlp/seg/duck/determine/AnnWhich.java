package bgu.nlp.seg.duck.determine;

public interface AnnWhich {
  
  /**
   * determine the best option of this instance.
   * @param input
   * @return  -1 if non match or the best matched option, 0-N.
   */
  int which(int[] input);

}
