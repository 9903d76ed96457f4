/*
 * Contract for reducing each word's per-variant appearance counts to one double total, optionally
 * weighted by past prefix counts.
 */
package bgu.nlp.seg.duck.context;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentedWord;

import java.util.Map;

public interface SumVariations {

    Map<SegmentedWord, Double> sumTotal(
            Map<SegmentedWord, Map<SegmentedWord, Integer>> segmentationOptionsAppearances, PrefixUsabilityCount pastPrefixCounts);

}
