/*
 * Collects the candidate segmentations of one word, each mapped to its probability, and picks one.
 * Callers fill the map with put and then call getSegmetation. When a single candidate holds the
 * highest probability it is returned directly. A tie at the top is handed to an AmbiguitySolver
 * with the whole map.
 */
package bgu.nlp.seg.vo;

import bgu.nlp.seg.AmbiguitySolver;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Storing the possible segmentations with their possibilities.
 * 
 */
public class SegmentationResults {
	
	private final Word word;
	/**
	 * Candidates are told apart by SegmentedWord.equals, which adds the prefix and suffix lengths
	 * to the parent's comparison.
	 */
	private final Map<SegmentedWord, Double> segmentationProbability;
	private Entry<SegmentedWord, Double> choice;

	public SegmentationResults(Word word) {
		this.word = word;
		this.segmentationProbability = new HashMap<SegmentedWord, Double>();
		this.choice = null;
	}

	/**
	 * Copy constructor
	 * 
	 * @param word
	 * @param segmentationProbability
	 */
	public SegmentationResults(Word word, Map<SegmentedWord, Double> segmentationProbability) {
		this.word = word;
		// Copies the map, so later puts here leave the caller's map unchanged.
		this.segmentationProbability = new HashMap<SegmentedWord, Double>(segmentationProbability);
		this.choice = null;
	}

	/**
	 * Put segmented word and its probability.
	 * @param segmentedWord
	 * @param probability
	 * @return segmentation results
	 */
	public SegmentationResults put(SegmentedWord segmentedWord, Double probability) {
		segmentationProbability.put(segmentedWord, probability);
		return this;
	}

	public Set<SegmentedWord> getPossibleSegmentation() {
		// Returns the live key set of the map, not a copy.
		return segmentationProbability.keySet();
	}

	public Map<SegmentedWord, Double> getSegmentationProbability() {
		return segmentationProbability;
	}
	
	public Entry<SegmentedWord, Double> getChoice() {
		return choice;
	}

	/**
	 * The probability of each segmented Word, considered as prefix+base+suffix and base.
	 * @return map of base strings to their probability
	 */
	public Map<String, Double> getBasesProbability() {
		// Keys only by base string, so segmentations that share a base keep one probability, the
		// last one visited in hash order, not their sum.
		Map<String,Double> basesProbability = new HashMap<String, Double>();
		Set<Entry<SegmentedWord, Double>> entries = segmentationProbability.entrySet();
		for (Entry<SegmentedWord, Double> entry : entries) {
			SegmentedWord word = entry.getKey();
			Double probability = entry.getValue();
			String base = word.getBaseString();
			basesProbability.put(base, probability);
		}
		return basesProbability;
	}

	@Override
	public String toString() {
		return segmentationProbability.toString();
	}


	/**
	 * A tie at the top counts as ambiguity: {0.4, 0.4, 0.2} gives max 0.4 with frequency 2, so
	 * true; {0.5, 0.3} gives false. An empty map makes Collections.max throw
	 * NoSuchElementException.
	 */
	public boolean isAmbigous() {
		Collection<Double> probablities = segmentationProbability.values();
		Double max = Collections.max(probablities);
		int frequency = Collections.frequency(probablities, max);
		if(frequency>1)
			return true;
		else
			return false;
	}

	
	public SegmentedWord getSegmetation(AmbiguitySolver ambiguitySolver) {
		// Checking ambiguity first means getBestSegmentation runs only when the maximum is unique.
		boolean ambigous = isAmbigous();
		SegmentedWord segmentationChoice;
		if (ambigous) {
			 segmentationChoice = ambiguitySolver.getSegmetation(segmentationProbability);
		} else {
			segmentationChoice = getBestSegmentation();
		}
		return segmentationChoice;
	}

	/**
	 * @return the probability of the segmented word
	 */
	public double getWordProbability(SegmentedWord segmentedWord) {
		// An absent candidate and a NaN probability both give 0.
		double probability=0;
		if (segmentationProbability.containsKey(segmentedWord)) {
			probability = segmentationProbability.get(segmentedWord);
		}
		if(Double.isNaN(probability)){
			probability = 0;
		}
		return probability;
	}

	private SegmentedWord getBestSegmentation() {
		Collection<Double> probablities = segmentationProbability.values();
		Set<Entry<SegmentedWord, Double>> entrySet = segmentationProbability.entrySet();
		Double max = Collections.max(probablities);
		// Returns the first entry whose value equals the maximum; callers reach this only when the
		// maximum is unique, so iteration order does not change the result.
		for (Entry<SegmentedWord, Double> entry : entrySet) {
			if (entry.getValue().equals(max)) {
				SegmentedWord segmentedWord = entry.getKey();
				return segmentedWord;
			}
		}
		throw new IllegalStateException("Failed to find the expected best Segmentation in Map:\n " + segmentationProbability.toString());
	}
}
