/*
 * Turns appearance counts of candidate segmentations into relative shares: choose passes the
 * per-option counts to chooseMax, which divides each count by the sum that calcTotal computes.
 */
package bgu.nlp.seg.duck.determine;

import bgu.nlp.seg.vo.SegmentedWord;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeepThought {

  public static Map<SegmentedWord, Double>
    choose(Map<SegmentedWord, Map<SegmentedWord, Integer>> appearences,
           Map<SegmentedWord, Double> appearancesByOption)
  {
    // Only the per-option counts decide the result; the first map is not read.
    Map<SegmentedWord, Double> result = chooseMax(appearancesByOption);
    
    return result;
  }

  /**
   * normalizes the appearances of each option by the total of all options.
   */
  private static Map<SegmentedWord, Double>
    chooseMax(Map<SegmentedWord, Double> appearancesByOption)
  {
    Map<SegmentedWord, Double> segmentationProbability = new HashMap<SegmentedWord, Double>(appearancesByOption.size());
    double total = calcTotal(appearancesByOption);
    Set<Map.Entry<SegmentedWord, Double>> entrySet = appearancesByOption.entrySet();
    for (Map.Entry<SegmentedWord, Double> entry : entrySet) {
      SegmentedWord optionSeg = entry.getKey();
      // Example: counts 3 and 1 give a total of 4, so the options get 0.75 and 0.25; an empty
      // input gives an empty map.
      Double relativeAppearances = entry.getValue()/total;
      segmentationProbability.put(optionSeg, relativeAppearances);
    }
    return segmentationProbability;
  }

  /**
   * Sums every count as a double, starting from zero.
   */
  private static double calcTotal(Map<SegmentedWord, Double> appearancesByOption) {
    Double total = 0d;
    Set<Map.Entry<SegmentedWord, Double>> entrySet = appearancesByOption.entrySet();
    for (Map.Entry<SegmentedWord, Double> entry : entrySet) {
      total += entry.getValue();
    }
    return total;
  }
}
