/*
 * Keeps one type's prefix strings and an optional next type set by setPost, which must be linked
 * before parsing for the chain to count. getAllPrefixes recursively combines the two. parsePrefix
 * then adds one split for each combined prefix that the word starts with.
 */
package bgu.nlp.seg.duck.variation;

import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.UnsegmentedWord;

import java.util.ArrayList;
import java.util.List;

public class PrefixTypeImpl implements PrefixType {

  private final List<String> prefixes;
  private PrefixType post;

  protected PrefixTypeImpl(List<String> prefixes) {
    this.prefixes = prefixes;
  }

  public static PrefixType getInstamce(List<String> prefixes) {
    return new PrefixTypeImpl(prefixes);
  }

  @Override
  public void setPost(PrefixType post) {
    this.post = post;
  }

  @Override
  public List<SegmentedWord> parsePrefix(UnsegmentedWord uWord, List<SegmentedWord> segWords) {
    String word = uWord.getWord();
    // The prefixes are recomputed on every call. Each prefix that matches adds its own split, so
    // "w" and "wh" both split "whx".
    for (String prefix : getAllPrefixes()) {
      if (word.startsWith(prefix)) {
        segWords.add(uWord.segment(prefix.length(), 0));
      }
    }
    return segWords;
  }

  @Override
  public List<String> getAllPrefixes() {
    // If this type holds ["w"] and the rest of the chain gives ["h"], the result is ["w", "wh",
    // "h"].
    List<String> postPrefixes = (post != null) ? post.getAllPrefixes() : new ArrayList<String>();
    List<String> allPrefixes = new ArrayList<String>();
    for (String prefix : prefixes) {
      allPrefixes.add(prefix);
      for (String postPrefix : postPrefixes) {
        allPrefixes.add(prefix + postPrefix);
      }
    }
    allPrefixes.addAll(postPrefixes);
    return allPrefixes;
  }
}
