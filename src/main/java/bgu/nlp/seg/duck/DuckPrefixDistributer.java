/*
 * Adapts a DuckCorpusSeg to the PrefixDistributor interface: the constructor loads prefix
 * usability counts from a file and builds the segmenter from them, and each interface call is
 * passed straight to that segmenter.
 */
package bgu.nlp.seg.duck;

import bgu.nlp.seg.vo.PrefixDistributor;
import bgu.nlp.seg.vo.PrefixUsabilityCount;

import java.util.List;
import java.util.Map;

public class DuckPrefixDistributer implements PrefixDistributor {
	
	private final DuckCorpusSeg duckCorpusSeg;

	public DuckPrefixDistributer(String counterFilename) {
		PrefixUsabilityCount count = PrefixUsabilityCount.readFromFile(counterFilename);
		duckCorpusSeg = new DuckCorpusSeg(count);
	}

	@Override
	public Map<String, Map<String, Double>> getPrefixDistribution(List<String> article) {
		return duckCorpusSeg.getPrefixDistribution(article);
	}

	@Override
	public void trainOnDirectory(String dir) {
		duckCorpusSeg.trainOnDirectory(dir);
	}
	@Override
	public void trainOnDirectory(String dir, String counterFileName) {
		duckCorpusSeg.trainOnDirectory(dir, counterFileName);
	}

	/**
	 * Only prints a label; it runs no distribution or training.
	 */
	public static void main(String[] args) {
		System.out.println("Duck");
	}
}
