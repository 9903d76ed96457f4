/*
 * Abstract JUnit 3 harness that runs any Segmentator supplied by a subclass against three kinds of
 * expected data. Sentence cases come from an XML properties file, each naming a text file, a word
 * position, the word and the exact expected results string. Page and category cases read
 * "segmented word, page file" pairs from the corpus directory and build a Context from either the
 * page alone or every page sharing one of its categories. Such a case counts as matched when the
 * top-ranked base word equals the expected base. setUp builds a fresh segmentator before every
 * test method, so a subclass that trains in createSegmentator trains once per test.
 */
package bgu.nlp.seg;

import bgu.nlp.seg.vo.Category;
import bgu.nlp.seg.vo.Context;
import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentationResults;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.seg.vo.UnsegmentedWord;
import bgu.nlp.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

import junit.framework.Assert;
import junit.framework.TestCase;

public abstract class SegmentatorTest extends TestCase {
	/**
	 * Separator between prefix and base in the expected segmentations; only the first character of
	 * the file is kept.
	 */
	private final String S=FileUtils.readFileToString("etc/test/Seperator.utf8.txt").substring(0, 1);
	/**
	 * Read from the corpus.dir system property and joined to file names by plain concatenation, so
	 * it must end with a path separator.
	 */
	protected final String DIR = System.getProperty("corpus.dir");
	protected final String NORMAL_DIR=DIR+"normal/";
	
	final Collection<String> defaultHebrewPrefixes=FileUtils.readFileWithoutComments("etc/he/ALL_PREFIXES.txt");
	final PrefixUsabilityCount prefixes = new PrefixUsabilityCount(defaultHebrewPrefixes);

	protected Segmentator segmentator;
	
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		segmentator=createSegmentator();
	}

	/**
	 * Will create the segmentator under test
	 */
	protected abstract Segmentator createSegmentator();

	/**
	 * Walks test1, test2, ... and stops at the first index without a text file entry, or after
	 * test99.
	 */
	public void testSegmentationBySentence() throws IOException{
		Properties wikiTestProperties = getProperties();
		
		boolean done=false;
		for (int i = 1; i<100 && !done; i++) {
			done = testSegmentationBySentence(wikiTestProperties, i);
		}
	}

	private boolean testSegmentationBySentence(Properties wikiTestProperties,
			int i) {
		// Keys follow the pattern test<i>.text.file, .word.index, .word and .result; for i=3 the
		// file is under test3.text.file.
		String key = "test"+i;
		String fileNameValue = wikiTestProperties.getProperty(key+".text.file");
		String wordIndexValue = wikiTestProperties.getProperty(key+".word.index");
		String wordValue = wikiTestProperties.getProperty(key+".word");
		String resultValue = wikiTestProperties.getProperty(key+".result");
		if(fileNameValue == null){
			return true;
		}
		// Throws NumberFormatException if the file entry exists but the index entry is missing or
		// not numeric.
		int wordIndex = Integer.parseInt(wordIndexValue);
		testSegmentationBySentence(fileNameValue, wordIndex, wordValue, resultValue);
		return false;
	}

	private void testSegmentationBySentence(String filePath, int wordIndex, String word,
			String expectedResult) {
		
		String textData = FileUtils.readFileToString(filePath);
		Context text = new Text(textData);
		UnsegmentedWord unsegmented = new UnsegmentedWord(text,wordIndex,word);
		try {
			SegmentationResults segmentation = segmentator.determineSegmentationProbability(unsegmented);
			String actual = segmentation.toString();
			// Compares the whole toString of the results, so any change in ordering or number
			// formatting inside SegmentationResults breaks these cases.
			Assert.assertEquals("File="+filePath+", Word="+word+". ", expectedResult, actual);
		} catch (SegmentationException e) {
			fail("On Exception: "+e.toString());
		}
	}

	protected Properties getProperties() throws FileNotFoundException,
			IOException {
		Properties wikiTestProperties = new Properties();
		FileInputStream inStream = new FileInputStream("etc/test/test-wiki.properties.xml");
		wikiTestProperties.loadFromXML(inStream);
		inStream.close();
		return wikiTestProperties;
	}
	
	public void testSegmentationByPage() throws IOException{
		System.out.println("testSegmentationByPage:  matching uses [entryValue == bestValue && entryPrefixLenght == 1]");
		TestWikiSourceReader reader = new TestWikiSourceReader(DIR,"testSingle2.txt");
		TestResultsWriter writer = new TestResultsWriter(DIR, "testResult.txt");
		int totalMatch = 0;
		int totalTests = 0;
		
		while(reader.hasNext()){
			String[] segmentatedWordAndPageFilenamePair = reader.next();
			// Entries whose segmented word holds any ASCII digit are skipped and counted neither
			// as tests nor as matches.
			if(segmentatedWordAndPageFilenamePair[0].contains("1") || segmentatedWordAndPageFilenamePair[0].contains("2") || segmentatedWordAndPageFilenamePair[0].contains("3") || 
					segmentatedWordAndPageFilenamePair[0].contains("4") || segmentatedWordAndPageFilenamePair[0].contains("5") || segmentatedWordAndPageFilenamePair[0].contains("6") 
					|| segmentatedWordAndPageFilenamePair[0].contains("7") || segmentatedWordAndPageFilenamePair[0].contains("8") || segmentatedWordAndPageFilenamePair[0].contains("9") 
					|| segmentatedWordAndPageFilenamePair[0].contains("0") )
				continue;
			boolean match = testSegmentationByPage(segmentatedWordAndPageFilenamePair[0],segmentatedWordAndPageFilenamePair[1],writer);
			if(match)
				totalMatch++;
			totalTests++;
		}
		reader.close();
		writer.close();
		// Passes only when every counted entry matched; the message shows the integer percentage,
		// so 7 of 8 gives 87%.
		assertEquals("Success percentage = "+100*totalMatch/totalTests+"%  ",totalTests, totalMatch);
	}

	private boolean testSegmentationByPage(String segmentedWord, String pageFilename, TestResultsWriter logger) throws IOException {
		String filePath = NORMAL_DIR+pageFilename;
		String textData = FileUtils.readFileToString(filePath);
		Context text = new Text(textData);
		
		boolean bestMatch = testContextSegmentation(segmentedWord, logger, text, filePath);
		
		return bestMatch;
	}

	private boolean testContextSegmentation(String segmentedWord, TestResultsWriter logger,
			Context text, String filePath) throws IOException {
		// The expected form is read as two leading characters, then the prefix up to the last
		// separator, then the base. For "ab" + "cd" + S + "efg" the index is 4, the prefix "cd",
		// the base "efg" and the word to segment "cdefg". When the separator sits at index 1 the
		// prefix is empty and the base starts at 2.
		int index = segmentedWord.lastIndexOf(S); 
		String expectedPrefix = (index==1)? "" : segmentedWord.substring(2,index);
		String expectedBase = segmentedWord.substring(index+1);
 		String expectedWord = expectedPrefix+expectedBase;
 		// The word is always looked up at position 0 of the context.
 		final int patternWordPosition = 0;
		UnsegmentedWord unsegmented = new UnsegmentedWord(text, patternWordPosition,expectedWord);
		SegmentationResults segmentation=null;
		try {
			segmentation = segmentator.determineSegmentationProbability(unsegmented);
		} catch (SegmentationException e) {
			fail("On Exception: "+e.toString());
		}
		// Only the base is compared; the prefix the segmentator chose is not checked.
		boolean assertedMatch = match(expectedBase, segmentation); 
		String actualStats = segmentation.toString();
		// Written to the results file as two 0/1 columns, match then miss.
		String matchNote = assertedMatch?",1,0,":",0,1,";
		logger.write(segmentedWord, expectedWord, matchNote, actualStats, filePath);
		return assertedMatch;
	}
		
	public void testSegmentationByCategory() throws Exception{
		System.out.println("testSegmentationByCategory:  matching uses [entryValue == bestValue && entryPrefixLenght == 1]");
		TestWikiSourceReader reader = new TestWikiSourceReader(DIR,"testSingle2.txt");
		TestResultsWriter writer = new TestResultsWriter(DIR, "testResultCat.txt");
		CategoryIndex index = new CategoryIndex(DIR+"cat_index.xml");
		// Accumulated with &= so every entry is still run and logged after the first mismatch.
		boolean totalMatch = true;
		
		while(reader.hasNext()){
			String[] segmentatedWordAndPageFilenamePair = reader.next();
			String expectedSegmentation = segmentatedWordAndPageFilenamePair[0];
			String wikiPageFilename = segmentatedWordAndPageFilenamePair[1];
			Category categoryContext = buildCategory(wikiPageFilename, index);
			boolean tmpMatch = testContextSegmentation(expectedSegmentation, writer, categoryContext, wikiPageFilename);
			totalMatch&=tmpMatch;
		}
		reader.close();
		writer.close();
		assertTrue(totalMatch);
	}
	
	/**
	 * The context holds the page itself plus every page listed under any of its categories, each
	 * as a File under NORMAL_DIR. The HashSets keep a page that appears in several categories, or
	 * that is the page itself, only once.
	 */
	private Category buildCategory(String pageFilename, CategoryIndex catIndex) throws Exception {
		String[] categoriesOfPage = catIndex.getCategoriesOfPage(pageFilename);
		HashSet<String> allPages = new HashSet<String>(10);
		HashSet<File> allPagesFiles= new HashSet<File>(10);

		for(int i=0; i<categoriesOfPage.length; i++){
			String category = categoriesOfPage[i];
			ArrayList<String> pagesOfCategory = catIndex.getPagesOfCategory(category);
			int size = pagesOfCategory.size();
			for(int j=0; j<size; j++){
				String filePath = NORMAL_DIR+pagesOfCategory.get(j);
				allPages.add(filePath);
			}
		}
		allPagesFiles.add(new File(NORMAL_DIR+pageFilename));
		Iterator<String> iterator = allPages.iterator();
		while (iterator.hasNext()) {
			allPagesFiles.add(new File(iterator.next()));
		}
		Category categoryContext = new Category(allPagesFiles);
		return categoryContext;
	}

	private boolean match(String expectedBase,
			SegmentationResults actualSegmentation) {
		AmbiguitySolver solver = new AmbiguitySolver(1); // Using only the best result to match against the expected.
		// The base word of the single best segmentation is compared with exact string equality.
		SegmentedWord bestSegmetation = actualSegmentation.getSegmetation(solver);
		String actualBase = bestSegmetation.getBaseWord().getWord();
		return actualBase.equals(expectedBase);
	}
}
