package bgu.nlp.seg.duck.variation;

import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.UnsegmentedWord;

import java.util.List;

/**
 * One type of prefixes (conjunction, coordination, ...), chained to the type that may follow it.
 */
public interface PrefixType {

  void setPost(PrefixType post);

  /**
   * Adds to segWords the splits of the word by the prefixes of this chain that it starts with.
   * @return segWords
   */
  List<SegmentedWord> parsePrefix(UnsegmentedWord uWord, List<SegmentedWord> segWords);

  /**
   * @return every non-empty prefix made of at most one prefix of each type, in chain order
   */
  List<String> getAllPrefixes();
}
