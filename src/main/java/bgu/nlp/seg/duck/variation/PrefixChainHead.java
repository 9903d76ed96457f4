/*
 * Loads one UTF-8 prefix file per given name, builds a PrefixType from each file's lines, and
 * links them with setPost in the given order. Parsing and prefix listing then start from the head
 * of that chain.
 */
package bgu.nlp.seg.duck.variation;

import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.UnsegmentedWord;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PrefixChainHead {

  private PrefixType prefixes;

  protected PrefixChainHead(String[] fileName){
    init(fileName);
  }

  public static PrefixChainHead getInstance(String[] fileName){
    return new PrefixChainHead(fileName);
  }

  private void init(String[] fileName){
    PrefixType current;
    try {

      // At least one file name is needed, since the first becomes the head. If a file can't be
      // read, the stack trace is printed and only the files linked before it stay in the chain.
      this.prefixes = addFile(fileName[0]);
      current = prefixes;
      for (int i = 1; i< fileName.length; i++){
        PrefixType tmp= addFile(fileName[i]);
        current.setPost(tmp);
        current = tmp;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private PrefixType addFile(String fileName) throws IOException {
    FileInputStream fis = new FileInputStream(fileName);
    InputStreamReader reader = new InputStreamReader(fis, "UTF-8");
    BufferedReader lineReader = new BufferedReader(reader);
    String line = null;
    ArrayList<String> list = new ArrayList<String>();
    while ((line = lineReader.readLine()) != null)
    {
      list.add(line);
    }
    lineReader.close();

    PrefixType result = PrefixTypeImpl.getInstamce(list);
    return result;
  }

  public List<SegmentedWord> parsePrefix(UnsegmentedWord uWord){
    List<SegmentedWord> segWords = new ArrayList<SegmentedWord>();
    // The head gets a fresh empty list and returns the list that becomes the result.
    segWords = prefixes.parsePrefix(uWord, segWords);
    return segWords;
  }

  public List<String> getAllPrefixes() {
    return prefixes.getAllPrefixes();
  }
}
