/*
 * Runs the shared segmentation tests against a DuckCorpusSeg trained on the pages named in the
 * test pair file. It also checks the prefix counters that tagged-corpus training produces on a
 * small sample.
 */
package bgu.nlp.seg.duck;

import bgu.nlp.corpora.HaaretzReaderTest;
import bgu.nlp.seg.Segmentator;
import bgu.nlp.seg.SegmentatorTest;
import bgu.nlp.seg.TestWikiSourceReader;
import bgu.nlp.seg.duck.context.SumVariations;
import bgu.nlp.seg.duck.context.SumVariationsByChildRatio;
import bgu.nlp.seg.vo.ArrayListText;
import bgu.nlp.seg.vo.Corpus;
import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.utils.FileUtils;

import java.io.IOException;
import java.util.Collections;

public class DuckCorpusSegTest extends SegmentatorTest{

	@Override
	protected Segmentator createSegmentator() {
		SumVariations sumUtil = new SumVariationsByChildRatio();
		//read corpus:
		Corpus corpus = readCorpus();
		// Training happens inside createSegmentator, which setUp calls before each test method, so
		// every test retrains on the same corpus.
		DuckCorpusSeg duckCorpusSeg = new DuckCorpusSeg(sumUtil, corpus);
		duckCorpusSeg.train();
		duckCorpusSeg.setUsePrefixes(true);
		return duckCorpusSeg;
	}

	private Corpus readCorpus() {
		TestWikiSourceReader reader = new TestWikiSourceReader(DIR,"testSingle2.txt");
		Corpus corpus = new Corpus();
		
		String lastFileName="";
		
		// At most 2000 pairs are read, not 2000 distinct files.
		for(int n_files=2000;reader.hasNext() && n_files>0;n_files--){
			String[] segmentatedWordAndPageFilenamePair = reader.next();
			
			String filePath = NORMAL_DIR+segmentatedWordAndPageFilenamePair[1];
			String textData = FileUtils.readFileToString(filePath);
			// Only a text identical, ignoring case, to the one just added is skipped. A page
			// repeated on consecutive lines is added once, while a page that recurs later is added
			// again.
			if(!textData.equalsIgnoreCase(lastFileName)){//avoid duplicates files in corpus (not good for counters)
				Text text = new ArrayListText(textData);
				corpus.addText(text);
				lastFileName=textData;
			}
		}
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return corpus;
	}

	/**
	 * small.txt is "ה|ילד שמח ו|רץ.": each word counts every prefix it starts with as appeared,
	 * and its own prefix as used. הילד: "" and ה (used); שמח: "" (used), ש and שמ; ורץ: "" and ו (used).
	 */
	public void testTrainUsingTaggedCorpus() {
		// Builds its own segmentator from the sample instead of using the trained one from setUp.
		Corpus small = new Corpus(Collections.<Text>singleton(HaaretzReaderTest.readSampleArticle("small.txt")));
		DuckCorpusSeg duck = new DuckCorpusSeg(new SumVariationsByChildRatio(), small);
		duck.trainUsingTaggedCorpus();

		PrefixUsabilityCount counters = duck.getCorpusPrefixStats();
		// The expected string lists every prefix the counter knows with two numbers each, so it
		// changes whenever the prefix list file changes.
		assertEquals("{[ו,1.0,1.0][וש,0.0,0.0][ושכש,0.0,0.0][ושכשה,0.0,0.0][ושכשמ,0.0,0.0][ושה,0.0,0.0][ושמ,0.0,0.0]"
				+ "[וכש,0.0,0.0][וכשה,0.0,0.0][וכשמ,0.0,0.0][וה,0.0,0.0][ומ,0.0,0.0][ש,1.0,0.0][שכש,0.0,0.0][שכשה,0.0,0.0]"
				+ "[שכשמ,0.0,0.0][שה,0.0,0.0][שמ,1.0,0.0][כש,0.0,0.0][כשה,0.0,0.0][כשמ,0.0,0.0][ה,1.0,1.0][מ,0.0,0.0]"
				+ "[,3.0,1.0]}", counters.toString());
	}
}
