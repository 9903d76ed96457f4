package bgu.nlp.seg;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentationResults;
import bgu.nlp.seg.vo.UnsegmentedWord;

import java.util.Collection;

/**
 * Determines, for a word in its context, the probability of each way to split a prefix from it.
 */
public interface Segmentator {

	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord) throws SegmentationException;

	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord, Collection<String> prefixStrings) throws SegmentationException;

	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord, PrefixUsabilityCount prefixes) throws SegmentationException;
}
