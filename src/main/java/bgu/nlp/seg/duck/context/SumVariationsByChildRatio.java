/*
 * Totals each key word's variant counts like a plain sum, but weights every count by a smoothed
 * ratio looked up per variant from the past prefix counts, so past usage shifts each total only
 * slightly.
 */
package bgu.nlp.seg.duck.context;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentedWord;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SumVariationsByChildRatio implements SumVariations {
    /**
     * Fixed share of each weight; only the remaining 0.05 follows the past ratio.
     */
    private final double SMOOTH = 0.95;

    @Override
    public Map<SegmentedWord, Double> sumTotal(
            Map<SegmentedWord, Map<SegmentedWord, Integer>> segmentationOptionsAppearances, PrefixUsabilityCount pastPrefixCounts) {
        Map<SegmentedWord, Double> total = new HashMap<>(segmentationOptionsAppearances.size());

        Collection<SegmentedWord> keySet = segmentationOptionsAppearances.keySet();
        for (SegmentedWord keyWord : keySet) {
            Map<SegmentedWord, Integer> prefix2count = segmentationOptionsAppearances.get(keyWord);
            Set<SegmentedWord> presentPrefixes = prefix2count.keySet();
            double sum = 0;
            for (SegmentedWord presentPrefix : presentPrefixes) {
                Integer presentCount = prefix2count.get(presentPrefix);
                double pastRatio = pastPrefixCounts.getRatio(presentPrefix);
                // Blends the constant with the past ratio: a ratio of 0 gives 0.95, a ratio of 0.5
                // gives 0.975 and a ratio of 1 gives 1.0.
                double smoothedRatio = SMOOTH + (1 - SMOOTH) * pastRatio;
                // For example, 4 appearances with a ratio of 0.5 contribute 4 * 0.975 = 3.9.
                double adjustedAppearances = presentCount * smoothedRatio;
                sum += adjustedAppearances;
            }
            total.put(keyWord, sum);
        }

        return total;
    }
}
