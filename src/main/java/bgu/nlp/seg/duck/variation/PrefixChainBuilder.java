/*
 * Builds prefix variants of a word from the prefix lists in four files. The static fields load the
 * files into a PrefixChainHead and keep its flat prefix list, which main dumps to a file and the
 * segmentation methods read. prefixParsings finds the splits a word already allows, and
 * allPrefixCombination adds copies of each with every known prefix put in front.
 */
package bgu.nlp.seg.duck.variation;

import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.UnsegmentedWord;
import bgu.nlp.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PrefixChainBuilder {

  private final static String[] FILE_NAMES = { "etc/he/conjunction.txt", "etc/he/coordination.txt",
      "etc/he/subordination.txt", "etc/he/prep_defin.txt" };

  /**
   * Static fields initialise in textual order, so FILE_NAMES must stay above PARSER, and PARSER
   * above ALL_PREFIXES.
   */
  private final static PrefixChainHead PARSER = PrefixChainHead.getInstance(FILE_NAMES);
  private final static List<String> ALL_PREFIXES = PARSER.getAllPrefixes();
  public static void main(String[] args) {
    buildAllPrefixFile();
  }
  private static void buildAllPrefixFile() {
    FileUtils.writeFile("target/he/ALL_PREFIX.txt", ALL_PREFIXES);
  }
  public static List<SegmentedWord> allPrefixCombination(UnsegmentedWord uWord) {
    List<SegmentedWord> basics = prefixParsings(uWord);
    List<SegmentedWord> segWords = new ArrayList<SegmentedWord>(basics);
    // With b basic parsings and p prefixes, the list ends with b + p*b words: the basics first,
    // then one block of b per prefix.
    for (String prefix : ALL_PREFIXES) {
      for (SegmentedWord original : basics) {
        SegmentedWord newWord = replaceSegmentedPrefix(prefix, original); 
        segWords.add(newWord);
      }
    }
    
    return segWords;
  }
  public static List<SegmentedWord> prefixParsingsORG(UnsegmentedWord uWord) {
    List<SegmentedWord> segWords = PARSER.parsePrefix(uWord);
    
    return segWords;
  }
  public static List<SegmentedWord> prefixParsings(UnsegmentedWord uWord) {
    List<SegmentedWord> segWords = new ArrayList<SegmentedWord>();
    String word = uWord.getWord();
    segWords.add(uWord.segment(0, 0)); //the word with no segmentation
    for (String prefix : ALL_PREFIXES) {
      // A prefix equal to the whole word also gives a split, leaving nothing after it.
      boolean startsWith = word.startsWith(prefix);
      if (startsWith) {
        int prefixLength = prefix.length();
        SegmentedWord segmented = uWord.segment(prefixLength, 0);
        segWords.add(segmented);
      }
    }
    
    return segWords;
  }
  public static SegmentedWord replaceSegmentedPrefix(String newPrefix, SegmentedWord original) {
    UnsegmentedWord originalBase = original.getBaseWord();
    String originalString = originalBase.getWord();
    // The new word keeps the original's context and index, and its split falls right after the
    // added prefix.
    String newString = newPrefix + originalString;
    int prefixLength = newPrefix.length();
    SegmentedWord newWord = new SegmentedWord(original.getContext(), original.getIndex(), newString , prefixLength, 0);
    return newWord ;
  }

}
