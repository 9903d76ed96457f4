/*
 * Produces prefix segmentation candidates for a word from a caller-given prefix collection.
 * prefixParsings finds each split whose prefix the word starts with. allPrefixCombination maps
 * every such split to a list of variants: the bare base word, plus the base word with each prefix
 * put in front. The PrefixUsabilityCount overload just pulls its prefixes and delegates.
 */
package bgu.nlp.seg.duck.variation;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.UnsegmentedWord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class PrefixParser{

  public static Map<SegmentedWord, Collection<SegmentedWord>>
    allPrefixCombination(UnsegmentedWord uWord, PrefixUsabilityCount prefixes) {
    Collection<String> allPrefixes = prefixes.getPrefixes();
    Map<SegmentedWord, Collection<SegmentedWord>> map = allPrefixCombination(uWord, allPrefixes);
    
    return map;
  }
  public static Map<SegmentedWord, Collection<SegmentedWord>>
    allPrefixCombination(UnsegmentedWord uWord, Collection<String> allPrefixes)
  {
    Collection<SegmentedWord> basics = prefixParsings(uWord, allPrefixes);
    // Keys rely on SegmentedWord's equals and hashCode, so an equal later split replaces the
    // earlier entry's list.
    Map<SegmentedWord, Collection<SegmentedWord>> map = new HashMap<SegmentedWord, Collection<SegmentedWord>>(basics.size());
    for (SegmentedWord original : basics) {
      Collection<SegmentedWord> segWords = replaceSegmenetedPrefix(original, allPrefixes); 
      map.put(original, segWords);
    }
    
    return map;
  }
  public static Collection<SegmentedWord> prefixParsings(UnsegmentedWord uWord, Collection<String> allPrefixes) {
    Collection<SegmentedWord> segWords = new ArrayList<SegmentedWord>();
    String word = uWord.getWord();
    segWords.add(uWord.segment(0, 0)); //the word with no segmentation
    for (String prefix : allPrefixes) {
      int prefixLength = prefix.length();
      int wordLength = word.length();
      boolean startsWith = word.startsWith(prefix);
      // A split counts only if at least two characters remain after the prefix: in a four-letter
      // word a two-letter prefix passes (4-2=2), but a three-letter one does not (4-3=1).
      boolean reallyStartsWith = startsWith && (wordLength - prefixLength) > 1;
      if (reallyStartsWith) {
        SegmentedWord segmented = uWord.segment(prefixLength, 0);
        segWords.add(segmented);
      }
    }
    
    return segWords;
  }
  private static Collection<SegmentedWord>
    replaceSegmenetedPrefix(SegmentedWord original, Collection<String> allPrefixes)
  {
    // Capacity covers the unsegmented entry plus one variant per prefix.
    Collection<SegmentedWord> segWords = new ArrayList<SegmentedWord>(allPrefixes.size()+1);
    UnsegmentedWord baseWord = original.getBaseWord();
    SegmentedWord noSegment = baseWord.segment(0, 0);
    segWords.add(noSegment);
    for (String newPrefix : allPrefixes) {
      SegmentedWord newWord = replaceSegmentedPrefix(newPrefix, original);
      segWords.add(newWord);
    }
    
    return segWords;
  }
  private static SegmentedWord replaceSegmentedPrefix(String newPrefix, SegmentedWord original) {
    UnsegmentedWord originalBase = original.getBaseWord();
    String originalString = originalBase.getWord();
    // Only the original's base word, context and index carry over; its own split point is dropped,
    // and the new split sits right after newPrefix.
    String newString = newPrefix + originalString;
    int prefixLength = newPrefix.length();
    SegmentedWord newWord = new SegmentedWord(original.getContext(), original.getIndex(), newString , prefixLength, 0);
    return newWord ;
  }
}
