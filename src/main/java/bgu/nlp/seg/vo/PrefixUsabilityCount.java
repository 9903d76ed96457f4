/*
 * Keeps, for each known prefix, how often it was a possible reading of a word and how often it was
 * the reading actually used, in three parallel arrays where one index names the same prefix in all
 * of them. Counters grow through inc, either directly or through update methods that walk a
 * segmentation's possible SegmentedWords or test every known prefix against a word. getRatio turns
 * the two counts into used/appeared. The counts are saved as comma-separated text lines of prefix,
 * appeared and used, written by writeToFile and read back by readFromFile.
 */
package bgu.nlp.seg.vo;

import bgu.nlp.utils.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Stores counters of the number of times that each prefix appeared in manually segmented text 
 * and the number of times that each prefix appeared in manually as segmented part in manually segmented text.
 * The important methods for ambiguities solving are these:  
 * {@link #getRatio(SegmentedWord)}, which returns ({@code usedCounters[i] / appearedCounters[i]}) .
 * {@link #updateSegmentatedPrefix(SegmentationResults)}, to update these counters.
 * 
 *
 */
public class PrefixUsabilityCount implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String[] prefixes;
	/**
	 * Kept as doubles because the probability-based update adds fractions to usedCounters.
	 */
	private final double[] appearedCounters;
	private final double[] usedCounters;

	/**
	 * The arrays are adopted as given; all three must have the same length, since every method
	 * reads index i from each of them.
	 */
	public PrefixUsabilityCount(String[] prefixes, double[] appearedCounters, double[] usedCounters) {
		super();
		this.prefixes = prefixes;
		this.appearedCounters = appearedCounters;
		this.usedCounters = usedCounters;
	}

	public PrefixUsabilityCount(Collection<String> prefixCollection) {
		super();
		int size = prefixCollection != null ? prefixCollection.size() : 0;
		// One slot more than the collection holds, so three prefixes give arrays of length 4.
		this.prefixes = new String[size + 1];
		this.appearedCounters = new double[size + 1];
		this.usedCounters = new double[size + 1];
		int i = 0;
		for (String prefix : prefixCollection) {
			prefixes[i] = prefix;
			appearedCounters[i] = 0f;
			usedCounters[i] = 0f;
			i++;
		}
		// the last slot stands for "no prefix"
		prefixes[i] = "";
		appearedCounters[i] = 0f;
		usedCounters[i] = 0f;
	}

	public Collection<String> getPrefixes() {
		// Arrays.asList gives a fixed-size view over the array itself, so a set() on the returned
		// list changes the stored prefixes.
		List<String> prefixList = Arrays.asList(prefixes);
		return prefixList;
	}

	private int index(String prefix) {
		int i;
		// Linear search by equals; the empty string matches the no-prefix slot, and any prefix not
		// in the array is rejected below.
		for (i = 0; (i < prefixes.length) && !prefix.equals(prefixes[i]); i++);
		if(i == prefixes.length){
			throw new IllegalArgumentException("Unknown prefix: " + prefix);
		}
		return i;
	}

	public double getRatio(SegmentedWord presentPrefix) {
		String prefix = presentPrefix.getPrefix();
		int i = index(prefix);
		double ratio = 0;
		// Returns 0 rather than dividing by zero for a prefix never seen; appeared 4 and used 3
		// give 0.75.
		if(appearedCounters[i]!=0)
		 ratio = usedCounters[i] / appearedCounters[i];
		return ratio;
	}

	
	public Integer inc(String prefix, boolean used) {
		int i = index(prefix);
		appearedCounters[i]++;
		if (used)
			usedCounters[i]++;
		// Returns the new appeared count, truncated to an int.
		return (int) appearedCounters[i];
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(prefixes.length * 10);
		buffer.append('{');
		for (int i = 0; i < prefixes.length; i++) {
			buffer.append('[');
			buffer.append(prefixes[i]);
			buffer.append(',');
			buffer.append(appearedCounters[i]);
			buffer.append(',');
			buffer.append(usedCounters[i]);
			buffer.append(']');
		}
		buffer.append('}');
		String result = buffer.toString();
		return result;
	}

		
	public void updateSegmentatedPrefixByProbability(SegmentationResults segmentations) {
		Set<SegmentedWord> segmentedWords = segmentations.getPossibleSegmentation();
		for (SegmentedWord possibleWord:segmentedWords) {
			String possiblePrefix = possibleWord.getPrefix();
			double prefixProbability = segmentations.getWordProbability(possibleWord);
			int i = index(possiblePrefix);
			// Used grows by the segmentation's probability but appeared grows by a whole 1, so the
			// ratio becomes the mean probability; adding 0.5 and then 1.0 over two calls gives
			// 1.5/2 = 0.75.
			usedCounters[i]+=prefixProbability;
			appearedCounters[i]++;
		}
	}
	
	
	/** 
	 *  Updates the counters only when the segmentation has a single best choice.
	 */
	public void updateSegmentatedPrefix(SegmentationResults segmentations) {
		boolean ambigous=segmentations.isAmbigous();
		if (!ambigous){
				updatePrefixWithChoice(segmentations);  
			}

	}

	public void updateWithSegmentedWord(SegmentedWord  segmented) {
		try{
		String truePrefix =segmented.getPrefix();
 		String word = segmented.getWord();
		// Every known prefix the word starts with counts as appeared, and only the one equal to
		// the true prefix also counts as used; for prefixes {"h","w",""}, word "hbit" and true
		// prefix "h", "h" gets inc(true), "w" is skipped, and "" gets inc(false), because every
		// word starts with the empty string.
		for (int i = 0; i < prefixes.length; i++) {
			String prefix = prefixes[i];
			boolean isPossiblePrefix = word.startsWith(prefix);
			boolean isTruePrefix = prefix.equals(truePrefix);
			if (isPossiblePrefix && isTruePrefix) {
				inc(prefix, true);
			}
			if (isPossiblePrefix && !isTruePrefix) {
				inc(prefix, false);
			}
		}
		}catch(Exception e){
			 
			// Any exception stops the loop; counts already added for earlier prefixes stay in
			// place.
			System.out.println("context="+segmented.getContext()+", word index="+segmented.getIndex()+", word= "+segmented);
		}
	}

	public static PrefixUsabilityCount readFromFile(String filename) {
		ArrayList<String> prefixes = new ArrayList<String>();
		ArrayList<Double> appeared = new ArrayList<Double>();
		ArrayList<Double> used = new ArrayList<Double>();
		Collection<String> lines = FileUtils.readFileWithoutComments(filename);
		for (String line : lines) {
			try {
				// Empty lines are skipped, and a line with too few fields only prints a message.
				if (line.length() > 0) {
					readLine(line, prefixes, appeared, used);
				}
			} catch (NoSuchElementException e) {
				System.out.println(filename + " is in wrong format. Wrong line =" + line);
			}
		}
		int size = prefixes.size();
		String[] prefixesArray = new String[size];
		double[] appearedArray = new double[size];
		double[] usedArray = new double[size];
		for (int i = 0; i < size; i++) {
			prefixesArray[i] = prefixes.get(i);
			appearedArray[i] = appeared.get(i);
			usedArray[i] = used.get(i);
		}
		return new PrefixUsabilityCount(prefixesArray,appearedArray,usedArray);
	}

	private static void readLine(String line, ArrayList<String> prefixes, ArrayList<Double> appeared, ArrayList<Double> used) {
		StringTokenizer stringTokenizer = new StringTokenizer(line, ",");
		// A line written for the empty prefix starts with a comma; StringTokenizer skips leading
		// delimiters, so the next two tokens are still the appeared and used counts.
		if (line.startsWith(","))
			prefixes.add("");
		else
			prefixes.add(stringTokenizer.nextToken());
		appeared.add(new Double(stringTokenizer.nextToken()));
		used.add(new Double(stringTokenizer.nextToken()));

	}

	public void writeToFile(String filename) {
		StringBuffer stringBuffer = new StringBuffer();
		int size = prefixes.length;
		for (int i = 0; i < size; i++) {
			// Produces lines such as "h,4.0,3.0", and ",1.0,0.0" for the empty prefix, which
			// readLine parses back.
			stringBuffer.append(prefixes[i]+",");
			stringBuffer.append(appearedCounters[i]+",");
			stringBuffer.append(usedCounters[i]+"\n");
		}
		String data = stringBuffer.toString();
		FileUtils.writeFile(filename, data);
	}

	@Override
	public boolean equals(Object other) {
		boolean equals = getClass().equals(other.getClass());
		if (equals) {
			PrefixUsabilityCount otherCount = (PrefixUsabilityCount) other;
			// Counters and prefixes are compared in position, so the same counts stored in a
			// different prefix order are not equal.
			equals = equals && Arrays.equals(appearedCounters, otherCount.appearedCounters);
			equals = equals && Arrays.equals(usedCounters, otherCount.usedCounters);
			equals = equals && Arrays.equals(prefixes, otherCount.prefixes);
		}
		return equals;
	}

	private void updatePrefixWithChoice(SegmentationResults segmentations) {
		// The segmentation returned for a null argument is taken as the chosen one; each possible
		// segmentation's prefix counts as appeared, and only a prefix equal to the chosen one
		// counts as used.
		SegmentedWord segmentation = segmentations.getSegmetation(null);
		String chosenPrefix = segmentation.getPrefix();
		Set<SegmentedWord> possiblePrefixes = segmentations.getPossibleSegmentation();
		for (SegmentedWord word:possiblePrefixes) {
			String possiblePrefix=word.getPrefix(); 
			boolean isUsed = chosenPrefix.equals(possiblePrefix);
			inc(possiblePrefix, isUsed);
		}
	}
	
}
