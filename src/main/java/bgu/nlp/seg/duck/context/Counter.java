/*
 * Counts how often the candidate word strings of a set of segmentation options appear as tokens of
 * a context. All steps share one string-keyed tally. prepareCounters seeds a zero for every word
 * string in the map's value collections, countInContext increments the tallies of matching tokens,
 * and includeAppearances regroups the tallies under each segmentation option key. The one-argument
 * count takes its context from the word of the map's first key.
 */
package bgu.nlp.seg.duck.context;

import bgu.nlp.seg.vo.Context;
import bgu.nlp.seg.vo.SegmentedWord;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class Counter {

	/**
	 * Throws ContextInstantiationException when the map is null or empty, because ContextGetter
	 * then has no word to read a context from.
	 */
	public static Map<SegmentedWord,Map<SegmentedWord,Integer>> count(Map<SegmentedWord,Collection<SegmentedWord>> segOptionToAllPrefix) throws ContextInstantiationException{
		Context context = ContextGetter.getContext(segOptionToAllPrefix);
		Map<SegmentedWord,Map<SegmentedWord,Integer>> segOptionsAppearances = count(segOptionToAllPrefix, context);
		return segOptionsAppearances;
	}
	/**
	 * The step order matters: counters must be seeded first, since countInContext only increments
	 * strings that are already keys.
	 */
	public static Map<SegmentedWord,Map<SegmentedWord,Integer>> count(Map<SegmentedWord,Collection<SegmentedWord>> segmentationOptionsToAllPrefix,Context context){
		Map<String, Integer> appearances = prepareCounters(segmentationOptionsToAllPrefix);
		countInContext(appearances, context);
		Map<SegmentedWord, Map<SegmentedWord, Integer>> segOptionsAppearances = 
			includeAppearances(segmentationOptionsToAllPrefix, appearances);
		return segOptionsAppearances;
		
	}

	public static void countInContext(Map<String, Integer> appearances, Context context) {
		StringTokenizer iterator = context.tokenIterator();
		while(iterator.hasMoreTokens()){
			String nextToken = iterator.nextToken();

			// strip surrounding quotation marks from the token
			int nextTokenLen = nextToken.length();
			// Tokens of two characters or fewer keep their quotes; longer ones lose a leading
			// and/or trailing quote, e.g. "abc" gives abc, abc" gives abc and "abc gives abc.
			if (nextTokenLen > 2) {
				if (nextToken.charAt(nextTokenLen-1) == '"') {
					nextToken = 
					(nextToken.charAt(0) == '"')?
						nextToken.substring(1,nextTokenLen-1) :
						nextToken.substring(0,nextTokenLen-1);
				} else { // nextToken.charAt(nextTokenLen-1) != '"'
					nextToken = (nextToken.charAt(0) == '"')?
						nextToken.substring(1,nextTokenLen) : nextToken;
				}
			}
			
			// Tokens with no seeded counter are ignored, so the tally never gains keys beyond the
			// candidate words.
			Integer counter = appearances.get(nextToken);
			if(counter != null){
				counter++;
				appearances.put(nextToken, counter);
			}


		}
	}

	public static void count(Map<String,Integer> appearances,Collection<Context> contexts){
		throw new UnsupportedOperationException("not implemented yet.");
	}

	/**
	 * A word string listed under several options becomes a single key, so its count is shared and
	 * later reported under every option that lists it. The initial capacity is the key count
	 * squared, e.g. room for 9 entries with 3 options.
	 */
	public static Map<String, Integer> prepareCounters(Map<SegmentedWord, Collection<SegmentedWord>> wordsByPrefix) {
		Collection<Collection<SegmentedWord>> wordValues = wordsByPrefix.values();
		Map<String,Integer> appearances = new HashMap<String,Integer>(wordValues.size() * wordsByPrefix.size());
		for(Collection<SegmentedWord> segWords:wordValues){

			for(SegmentedWord word:segWords){
				String wordString = word.getWord();
				appearances.put(wordString, 0);
			}
		}
		
		return appearances;
	}
	
	private static Map<SegmentedWord, Map<SegmentedWord, Integer>> includeAppearances(Map<SegmentedWord,Collection<SegmentedWord>> segmentationOptionsToAllPrefix,
																			 Map<String, Integer> appearances){
		Map<SegmentedWord, Map<SegmentedWord, Integer>> total = 
			new HashMap<SegmentedWord, Map<SegmentedWord,Integer>>(segmentationOptionsToAllPrefix.size());
		Collection<SegmentedWord> segmentationOptionSet = segmentationOptionsToAllPrefix.keySet();
		// Each option key gets its own map from each of its listed words to the count of that
		// word's string.
		for (SegmentedWord segmentationOptionWord : segmentationOptionSet) {
			Collection<SegmentedWord> allPrefixOfword = segmentationOptionsToAllPrefix.get(segmentationOptionWord);
			Map<SegmentedWord, Integer> allPrefixAppearances = includeAppearances(allPrefixOfword,appearances);
			total.put(segmentationOptionWord, allPrefixAppearances);
		}
		
		return total;
		
	}

	private static Map<SegmentedWord, Integer> includeAppearances(
			Collection<SegmentedWord> allPrefixOfword,
			Map<String, Integer> appearances) {
		
		Map<SegmentedWord,Integer> allPrefixAppearances = new HashMap<SegmentedWord,Integer>(allPrefixOfword.size());
		for (SegmentedWord word : allPrefixOfword) {
			String wordString = word.getWord();
			// Every word string here was seeded by prepareCounters from the same map, so through
			// count this lookup finds a value to unbox.
			int tmp = appearances.get(wordString);
			Integer current = allPrefixAppearances.get(wordString);
			int sum = (current!=null) ? current : 0;
			int total = sum+tmp;
			allPrefixAppearances.put(word, total);
		}
		
		return allPrefixAppearances;
		
	}
	
}
