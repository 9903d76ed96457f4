/*
 * Adds up, for each key word, the integer appearance counts of all its variants and returns one
 * double per word, ignoring the past prefix counts.
 */
package bgu.nlp.seg.duck.context;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentedWord;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SumVariationsAmount implements SumVariations {

    @Override
    public Map<SegmentedWord, Double> sumTotal(
            Map<SegmentedWord, Map<SegmentedWord, Integer>> segmentationOptionsAppearances, PrefixUsabilityCount pastPrefixCounts) {
        // Sized to the outer map, since the result gets exactly one entry per key word.
        Map<SegmentedWord, Double> total = new HashMap<>(segmentationOptionsAppearances.size());

        Collection<SegmentedWord> keySet = segmentationOptionsAppearances.keySet();
        for (SegmentedWord keyWord : keySet) {
            Map<SegmentedWord, Integer> prefix2count = segmentationOptionsAppearances.get(keyWord);
            Collection<Integer> appearances = prefix2count.values();
            // An empty inner map yields 0.0, and summing into a double means counts 3 and 4 give
            // 7.0.
            double sum = 0;
            for (Integer presentCount : appearances) {
                sum += presentCount;
            }
            total.put(keyWord, sum);
        }

        return total;
    }

}
