package bgu.nlp.seg;

import bgu.nlp.seg.vo.PrefixUsabilityCount;

/**
 * A segmentator that learns prefix usability counters by iterating over a corpus.
 */
public interface CorpusIterativeSegmentor extends Segmentator {

	public double changedSegmentationsShare();

	public void train();

	public void train(int n_iterations, double threshold);

	/**
	 * The prefix usability counters gathered while iterating over the corpus.
	 */
	public PrefixUsabilityCount getCorpusPrefixStats();
}
