package bgu.nlp.seg.duck;

import bgu.nlp.seg.Segmentator;
import bgu.nlp.seg.SegmentatorTest;
import bgu.nlp.seg.TestWikiSourceReader;
import bgu.nlp.seg.duck.context.SumVariations;
import bgu.nlp.seg.duck.context.SumVariationsByChildRatio;
import bgu.nlp.seg.vo.ArrayListText;
import bgu.nlp.seg.vo.Context;
import bgu.nlp.seg.vo.Corpus;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.utils.FileUtils;

import java.io.IOException;

public class DuckCorpusSegTest extends SegmentatorTest{

	@Override
	protected Segmentator createSegmentator() {
		SumVariations sumUtil = new SumVariationsByChildRatio();
		//read corpus:
		Corpus corpus = readCorpus();
		DuckCorpusSeg duckCorpusSeg = new DuckCorpusSeg(sumUtil, corpus);
		duckCorpusSeg.train();
		duckCorpusSeg.setUsePrefixes(true);
		return duckCorpusSeg;
	}

	private Corpus readCorpus() {
		TestWikiSourceReader reader = new TestWikiSourceReader(DIR,"testSingle2.txt");
		Corpus corpus = new Corpus();
		
		String lastFileName="";
		
		for(int n_files=2000;reader.hasNext() && n_files>0;n_files--){
			String[] segmentatedWordAndPageFilenamePair = reader.next();
			
			String filePath = NORMAL_DIR+segmentatedWordAndPageFilenamePair[1];
			String textData = FileUtils.readFileToString(filePath);
			if(!textData.equalsIgnoreCase(lastFileName)){//avoid duplicates files in corpus (not good for counters)
				Context text = new ArrayListText(textData);
				corpus.addText((Text)text);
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

}
