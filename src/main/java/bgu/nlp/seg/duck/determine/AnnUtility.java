package bgu.nlp.seg.duck.determine;

public interface AnnUtility {

  /**
   * get the utility of the base of the input.
   * 
   * @param input
   */
  double getUtilityOfBase(int[] input);

  double[] getUtilityOption(int[] input);
  /**
   * get all option that matches the input to this ann.
   * 
   * @param input
   * @param baseFolds 
   * @return an array where each cell represents a different option. each
   *         value is between 0 to 1, 1= best match.
   */
  double[] getUtilityOption(int[][] input, int baseFolds);

}
