/*
 * Trains a segmenter on a corpus read from a directory and writes its prefix counters to a file.
 * It then builds a second segmenter from those counters alone and scores it against the gold
 * prefix lengths of the same corpus. Each text's success rate is weighted by its word count to
 * print one overall average. A row comparing each word's probability with a uniform share is
 * written to a results file.
 */
package bgu.nlp.seg.duck;

import bgu.nlp.corpora.HaaretzReader;
import bgu.nlp.seg.SegmentationException;
import bgu.nlp.seg.duck.context.SumVariations;
import bgu.nlp.seg.duck.context.SumVariationsByChildRatio;
import bgu.nlp.seg.vo.Corpus;
import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentationResults;
import bgu.nlp.seg.vo.SegmentedText;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.utils.FileUtils;

import java.util.Iterator;
import java.util.List;

public class RunDuckcorpusSeg {
	public static void main(String[] args) {
		HaaretzReader corpusReader = new HaaretzReader();
		SumVariations sumUtil = new SumVariationsByChildRatio();
		// With no argument the hardcoded folder is used; otherwise "/" is appended to the given
		// path.
		String dir = (args.length > 0) ? args[0] + "/" : "D:\\d.u.c.k\\";
		Corpus corpus = corpusReader.readCorpus(dir + "haaretz");
		DuckCorpusSeg duckCorpusSeg = new DuckCorpusSeg(sumUtil, corpus);
		StringBuffer logger = new StringBuffer();
		duckCorpusSeg.train();
		System.out.println(duckCorpusSeg.getCorpusPrefixStats());
		String countersFile = "etc/taggedCorpusCounter.txt";
		duckCorpusSeg.getCorpusPrefixStats().writeToFile(countersFile);
		// The tested segmenter gets only the counters read back from the file, not the trained
		// instance's stats.
		PrefixUsabilityCount count  = PrefixUsabilityCount.readFromFile(countersFile);
		DuckCorpusSeg duckSeg = new DuckCorpusSeg(count);
		duckSeg.setUsePrefixes(true);
		runTest(corpus, duckSeg, logger);
		FileUtils.writeFile(dir + "mayResaultsTrain.txt", logger.toString());
	}
	private static void runTest(Corpus corpus, DuckCorpusSeg duckCorpusSeg, StringBuffer logger) {
		Iterator<Text> textsIterator = corpus.getTextsIterator();
		double accumSuccess = 0;
		double accumWords = 0;
		while(textsIterator.hasNext()){
			SegmentedText text = (SegmentedText)textsIterator.next();
			List<SegmentedWord> wordsList = text.getSegmentedWordsList();
			double length = wordsList.size();
			double successRate = testText(duckCorpusSeg,text, logger);
			accumWords += length;
			// Weighting by word count: a 10-word text at 0.8 adds 8, so the print is successes
			// over all words.
			accumSuccess += successRate*length;

		}
		System.out.println("average "+accumSuccess/accumWords);
	}
	
	
	private static double testText(DuckCorpusSeg segmentor, Text next, StringBuffer logger) {
		SegmentedText segmented = (SegmentedText)next;
		List<SegmentedWord> wordsList = segmented.getSegmentedWordsList();
		double total =0;
		double successes = 0; 
		for(SegmentedWord word:wordsList){
			int expectedPrefixLength = word.getPrefixLenght();
			try {
				SegmentationResults segmentatoResults = segmentor.determineSegmentationProbability(word);
				total++;
				// Ambiguous results still count toward total but can never score a success.
				if(!segmentatoResults.isAmbigous()){
					SegmentedWord chosen = segmentatoResults.getSegmetation(null) ;
					if(chosen.getPrefixLenght()==expectedPrefixLength){
						successes++;
					}

				}
				double prob = segmentatoResults.getWordProbability(word);
				double options = segmentatoResults.getPossibleSegmentation().size();
				// Gap between the gold word's probability and a uniform share, e.g. 3 options at
				// 0.5 gives 0.5 - 0.333 = 0.167, logged as "1,0,0".
				double difference = (prob -(1/options));
				if(options !=1 && difference != -1){
					String interprtation ="";
					if(difference>0) interprtation = "1,0,0";
					if(difference<0) interprtation = "0,0,1";
					if(difference==0) interprtation = "0,1,0";
					logger.append("\n"+word+","+difference+","+interprtation+","+segmentatoResults.toString());
				}
			} catch (SegmentationException e) {
				// A failed word is not added to total; if every word fails, 0/0 returns NaN.
				e.printStackTrace();
			} 			

		}
		return successes/total;
	}
}
