/*
 * Estimates how likely each prefix segmentation of a word is, for the Segmentator interface. The
 * public overloads narrow step by step: from the default prefix file, to a prefix string list, to
 * a counter with stored counts ignored, down to the four-argument method. That method parses all
 * prefix combinations, counts their appearances, sums them per option with the SumVariations
 * helper and lets DeepThought turn the sums into probabilities. The helper comes from the
 * constructor; the no-argument constructor sets none.
 */
package bgu.nlp.seg.duck;

import bgu.nlp.seg.SegmentationException;
import bgu.nlp.seg.Segmentator;
import bgu.nlp.seg.duck.context.ContextGetter;
import bgu.nlp.seg.duck.context.ContextInstantiationException;
import bgu.nlp.seg.duck.context.Counter;
import bgu.nlp.seg.duck.context.SumVariations;
import bgu.nlp.seg.duck.context.SumVariationsAmount;
import bgu.nlp.seg.duck.determine.DeepThought;
import bgu.nlp.seg.duck.variation.PrefixParser;
import bgu.nlp.seg.vo.Context;
import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.PrefixUsabilityCountRO;
import bgu.nlp.seg.vo.SegmentationResults;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.UnsegmentedWord;
import bgu.nlp.utils.FileUtils;

import java.util.Collection;
import java.util.Map;

public class DuckSeg implements Segmentator {
	protected SumVariations sumHelper;
	
	public DuckSeg() {
		sumHelper=null;
	}
	
	public DuckSeg(SumVariations sumVariations) {
		sumHelper=sumVariations;
	}
	
	@Override
	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord) throws SegmentationException {
		// Reads the prefix list from a fixed relative path on every call, so the result depends on
		// the working directory.
		Collection<String> defaultHebrewPrefixes = FileUtils.readFileWithoutComments("etc/he/ALL_PREFIXES.txt");
		return determineSegmentationProbability(unsegWord, defaultHebrewPrefixes);// parse, count, sum, determine;
	}
	
	@Override
	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord, Collection<String> prefixStrings) throws SegmentationException {
		// Wraps the prefix strings in a PrefixUsabilityCountRO so they can go through the
		// counter-based overload.
		PrefixUsabilityCount prefixes = new PrefixUsabilityCountRO(prefixStrings);
		return determineSegmentationProbability(unsegWord, prefixes);// parse, count, sum, determine;
	}

	public SegmentationResults determineSegmentationProbability(UnsegmentedWord word, PrefixUsabilityCount prefixes) 
			throws SegmentationException {
		return determineSegmentationProbability(word, prefixes, false);
	}

	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord, PrefixUsabilityCount prefixes, boolean usePrefixCounts) throws SegmentationException {
		try {
		
			Map<SegmentedWord, Collection<SegmentedWord>> allPrefixCombination = PrefixParser.allPrefixCombination(unsegWord, prefixes);
			
			Map<SegmentedWord, Map<SegmentedWord, Integer>> appearencesByPrefix = Counter.count(allPrefixCombination);
			
			// By default a fresh counter over the same prefixes is used, so stored prefix counts
			// don't weight the sum; only with usePrefixCounts set are the caller's counts passed
			// on.
			PrefixUsabilityCount workingCounter = new PrefixUsabilityCount(prefixes.getPrefixes());
			if(usePrefixCounts){
				workingCounter=prefixes;
			}
			Map<SegmentedWord, Double> appearancesByOption = sumHelper.sumTotal(appearencesByPrefix,workingCounter);
			
			Map<SegmentedWord, Double> segmentationProbability = DeepThought.choose(appearencesByPrefix, appearancesByOption); 
	
			SegmentationResults results = new SegmentationResults(unsegWord, segmentationProbability);
			
			// The caller's counter is updated with the results even when its counts were not used
			// for the sum.
			prefixes.updateSegmentatedPrefix(results);
			
			return results;
		} catch (Exception e) {
			throw new SegmentationException(e);
		}
	}
	
	/**
	 * Segments each argument as a word of the context given by the system properties
	 * contextType and contextData (see {@link ContextGetter#getContext()}).
	 */
	public static void main(String[] args) throws ContextInstantiationException, SegmentationException {
		Context context = ContextGetter.getContext();
		DuckSeg duck = new DuckSeg(new SumVariationsAmount());
		for (String word : args) {
			System.out.println(duck.determineSegmentationProbability(new UnsegmentedWord(context, 0, word)));
		}
	}

}
