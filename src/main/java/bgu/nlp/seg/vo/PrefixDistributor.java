package bgu.nlp.seg.vo;

import java.util.List;
import java.util.Map;

/**
 * PrefixDistributor gets distribution of prefixes as Map. 
 */
public interface PrefixDistributor {

	/**
	 * @param ambiguitySolving is the words which are needed to evaluate the probability  
	 * @return map of words to map of prefixed and it's possibility for validity. 
	 */
	public Map<String,Map<String,Double>> getPrefixDistribution (List<String>ambiguitySolving);

	/**
	 * Trains over the tagged corpus in the given directory.
	 */
	public void trainOnDirectory(String dir);

	/**
	 * Trains over the tagged corpus in the given directory, and writes the counters to the given file.
	 */
	public void trainOnDirectory(String dir, String counterFileName);
}
