package bgu.nlp.seg;

import bgu.nlp.seg.vo.SegmentedWord;

import java.util.Collections;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Chooses a segmentation when several share the best probability:
 * the one whose prefix has the preferred length, else the first of them.
 */
public class AmbiguitySolver {

	private final int preferredPrefixLength;

	public AmbiguitySolver(int preferredPrefixLength) {
		this.preferredPrefixLength = preferredPrefixLength;
	}

	public SegmentedWord getSegmetation(Map<SegmentedWord, Double> segmentationProbability) {
		Double bestValue = Collections.max(segmentationProbability.values());
		SegmentedWord firstBest = null;
		for (Entry<SegmentedWord, Double> entry : segmentationProbability.entrySet()) {
			if (entry.getValue().equals(bestValue)) {
				if (entry.getKey().getPrefixLenght() == preferredPrefixLength) {
					return entry.getKey();
				}
				if (firstBest == null) {
					firstBest = entry.getKey();
				}
			}
		}
		return firstBest;
	}
}
