package bgu.nlp.seg.duck;

import bgu.nlp.seg.SegmentationException;
import bgu.nlp.seg.Segmentator;
import bgu.nlp.seg.SegmentatorTest;
import bgu.nlp.seg.TestWikiSourceReader;
import bgu.nlp.seg.duck.context.ContextInstantiationException;
import bgu.nlp.seg.duck.context.SumVariations;
import bgu.nlp.seg.duck.context.SumVariationsAmount;
import bgu.nlp.seg.vo.Context;
import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.seg.vo.UnsegmentedWord;
import bgu.nlp.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Properties;

import junit.framework.Assert;

/**
 * Runs the shared SegmentatorTest cases against a DuckSeg that sums variations with
 * SumVariationsAmount.
 */
public class DuckSegTest extends SegmentatorTest {

	@Override
	protected Segmentator createSegmentator() {
		SumVariations sumUtil = new SumVariationsAmount();
		DuckSeg duck = new DuckSeg(sumUtil);
		
		return duck;
	}
	
	/**
	 * Create PrefixUsabilityCount, perform 'counting' by sentences, and count. 
	 * <p>The result is stored as string and compared to expected result which exists in properties 
	 * file with key "test.prefixUsabilityCount". 
	 * @throws IOException
	 */
	public void testCountingBySentence() throws IOException {
		
		Properties wikiTestProperties = getProperties(); 
		Collection<String> defaultHebrewPrefixes = FileUtils.readFileWithoutComments("etc/he/ALL_PREFIXES.txt");
		PrefixUsabilityCount counters = new PrefixUsabilityCount(defaultHebrewPrefixes);
		
		// Property keys are numbered from test1. The loop ends at the first number that has no
		// text file, or after test99.
		int i = 1;
		boolean done = false;
		while (i < 100 && !done) {
			done = testCountingBySentence(wikiTestProperties, i, counters); 
			i++;
		}
		
		// The same counters collect every sentence, so the expected string covers the whole
		// numbered set, not a single sentence.
		String expectedCount = wikiTestProperties.getProperty("test.prefixUsabilityCount");
		String actualCount = counters.toString();
		Assert.assertEquals(expectedCount, actualCount);
	}

	/**
	 * Get parameters from the properties, and call a function that execute 'counting'  
	 * @param wikiTestProperties
	 * @param i
	 * @param counters
	 */
	private boolean testCountingBySentence(Properties wikiTestProperties, int i, PrefixUsabilityCount counters) {
		
		String key = "test" + i;
		String fileNameValue = wikiTestProperties.getProperty(key + ".text.file");
		String wordIndexValue = wikiTestProperties.getProperty(key + ".word.index");
		String wordValue = wikiTestProperties.getProperty(key + ".word");
		
		// A missing file key ends the run. The word and its index matter only when the file key
		// exists.
		if (fileNameValue == null) {
			return true;
		}
		
		// A file key without a numeric word index throws NumberFormatException here.
		int wordIndex = Integer.parseInt(wordIndexValue); 
		
		testCountingBySentence(fileNameValue, wordIndex, wordValue, counters);
		return false;
	}

	/**
	 * Execute the 'counting' by calling the segmentator to determine the segmentation probability. 
	 * Note that we don't examine the result.  
	 * @param filePath the path of the file containing the word
	 * @param wordIndex the index of the word in the file
	 * @param word the word
	 * @param counters
	 */
	private void testCountingBySentence(String filePath, int wordIndex, String word, PrefixUsabilityCount counters) {
		
		String textData = FileUtils.readFileToString(filePath);
		Context text = new Text(textData);
		UnsegmentedWord unsegmented = new UnsegmentedWord(text, wordIndex, word);
		try {
			// The returned probability is ignored; only what this call adds to counters is
			// checked.
			segmentator.determineSegmentationProbability(unsegmented, counters);
		} catch (SegmentationException e) {
			e.printStackTrace();
			fail("On Exception: " + e.toString());
		}
	}

	/**
	 * In "הבית ליד הגן, ובית אחר ליד גן": הבית counts הבית once for [+הבית+], and הבית and ובית for [ה+בית+];
	 * והגן counts nothing for [+והגן+], הגן for [ו+הגן+], and גן and הגן for [וה+גן+].
	 */
	public void testMain() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured as UTF-8 with autoflush, so the Hebrew results can be compared as a
		// string after main returns.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		// The context type and its text are passed to DuckSeg.main through system properties.
		System.setProperty("contextType", "Sentence");
		System.setProperty("contextData", "הבית ליד הגן, ובית אחר ליד גן");
		try {
			DuckSeg.main(new String[] { "הבית", "והגן" });
			// The second run must throw ContextInstantiationException. The output check sits in
			// the catch, so it runs only then, and it sees only the first run's two lines.
			System.setProperty("contextType", "NoSuchContext");
			DuckSeg.main(new String[] { "הבית" });
			fail("NoSuchContext names no context class");
		} catch (ContextInstantiationException e) {
			assertEquals("{[+הבית+]=0.3333333333333333, [ה+בית+]=0.6666666666666666}\n"
					+ "{[+והגן+]=0.0, [ו+הגן+]=0.3333333333333333, [וה+גן+]=0.6666666666666666}\n", printed.toString("UTF-8"));
		} finally {
			// Restore stdout and clear both properties even on failure, so later tests see
			// neither.
			System.setOut(out);
			System.clearProperty("contextType");
			System.clearProperty("contextData");
		}
	}

	/**
	 * testLongName.txt ends right after its last page filename, and its first one is longer than 50 chars.
	 */
	public void testReadingWordAndPagePairs() throws IOException {
		TestWikiSourceReader reader = new TestWikiSourceReader(DIR, "testLongName.txt");
		StringBuilder pairs = new StringBuilder();
		while (reader.hasNext()) {
			String[] pair = reader.next();
			pairs.append(pair[0] + " " + pair[1] + ";");
		}
		reader.close();
		// The full long filename shows that names over 50 chars are not cut. The second pair shows
		// the last entry is read even though the file ends right after it.
		assertEquals("*|ה|בית a-page-whose-title-is-longer-than-fifty-characters.txt;*|שמש sun.txt;", pairs.toString());
	}
}
