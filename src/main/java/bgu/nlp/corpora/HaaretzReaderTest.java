/*
 * Checks that HaaretzReader turns a tagged sample article into segmented words that all share one
 * context holding the article's raw tokens. readSampleArticle finds an article by file name, and
 * the test checks the splits, the word index and the shared context.
 */
package bgu.nlp.corpora;

import bgu.nlp.seg.vo.SegmentedText;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import junit.framework.TestCase;

public class HaaretzReaderTest extends TestCase {

	/**
	 * @return the article of the sample tagged corpus whose file has the given name
	 */
	public static SegmentedText readSampleArticle(String fileName) {
		// The whole sample directory is read again on each call, and each text it yields is cast
		// to SegmentedText.
		Iterator<Text> texts = new HaaretzReader().readCorpus("etc/test/sample/haaretz").getTextsIterator();
		while (texts.hasNext()) {
			SegmentedText text = (SegmentedText) texts.next();
			if (text.getName().equals(fileName)) {
				return text;
			}
		}
		// No article has that name, so the exception carries the missing name.
		throw new IllegalArgumentException(fileName);
	}

	/** small.txt is "ה|ילד שמח ו|רץ." */
	public void testWordsOfArticleShareItsContext() {
		List<SegmentedWord> words = readSampleArticle("small.txt").getSegmentedWordsList();
		assertEquals("[[ה+ילד+], [+שמח+], [ו+רץ+]]", words.toString());
		// Indexes start at 1, so the third word has index 3.
		assertEquals(3, words.get(2).getIndex());

		StringBuffer tokens = new StringBuffer();
		StringTokenizer tokenizer = words.get(0).getContext().tokenIterator();
		while (tokenizer.hasMoreTokens()) {
			tokens.append(tokenizer.nextToken()).append(' ');
		}
		// Tokens come back unsplit, without the '|' marks or the final period; the trailing space
		// is the one appended after each token.
		assertEquals("הילד שמח ורץ ", tokens.toString());
		for (SegmentedWord word : words) {
			// assertSame requires the very same context object, not an equal copy.
			assertSame(words.get(0).getContext(), word.getContext());
		}
	}
}
