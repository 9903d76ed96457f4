/*
 * Builds a Corpus from a directory of tagged articles, one SegmentedText per file, named after
 * that file. Each article is cut into tokens on any character of Context.DELIM. The '|' marks are
 * stripped to rebuild the plain text, and each mark's position gives the word's prefix length. An
 * exception while parsing or adding one article is printed, and that file is left out while the
 * rest are still read.
 */
package bgu.nlp.corpora;

import bgu.nlp.seg.vo.Context;
import bgu.nlp.seg.vo.Corpus;
import bgu.nlp.seg.vo.SegmentedText;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Reads a tagged corpus: each file of the directory is one article, whose words are
 * separated by the characters of {@link Context#DELIM}; in a word, '|' marks where the prefix ends.
 */
public class HaaretzReader {

	private static final String PREFIX_MARK = "|";

	public Corpus readCorpus(String dir) {
		Corpus corpus = new Corpus();
		for (String fileName : FileUtils.fileNames(dir)) {
			String article = FileUtils.readFileToString(dir + File.separator + fileName);
			try {
				SegmentedText text = readArticle(article);
				text.setName(fileName);
				corpus.addText(text);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return corpus;
	}

	private SegmentedText readArticle(String article) throws Exception {
		List<String> tokens = new ArrayList<String>();
		StringBuffer words = new StringBuffer();
		StringTokenizer tokenizer = new StringTokenizer(article, Context.DELIM);
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			tokens.add(token);
			// Every word, including the last, is followed by one space, and the rebuilt text holds
			// no '|' marks.
			words.append(token.replace(PREFIX_MARK, "") + " ");
		}
		// This single Context is shared by every SegmentedWord of the article.
		Context context = new Text(words.toString());
		List<SegmentedWord> segmentedWords = new ArrayList<SegmentedWord>(tokens.size());
		for (int i = 0; i < tokens.size(); i++) {
			String token = tokens.get(i);
			// The index of the first '|' equals the number of prefix characters: "ab|cd" gives 2
			// and the word "abcd". A token with no mark gives -1, which is clamped to 0.
			int prefixLength = Math.max(token.indexOf(PREFIX_MARK), 0);
			// The index passed is counted from 1, not 0.
			segmentedWords.add(new SegmentedWord(context, i + 1, token.replace(PREFIX_MARK, ""), prefixLength, 0));
		}
		return new SegmentedText(segmentedWords);
	}
}
