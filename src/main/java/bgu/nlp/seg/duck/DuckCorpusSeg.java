/*
 * Segments a word by prefix using counts of how its prefix variations occur, and learns per-prefix
 * usage counts by segmenting a whole corpus several times. Each segmentation parses every prefix
 * split, counts appearances and sums them with a PrefixUsabilityCount. DeepThought then chooses
 * the probabilities, and the result is fed back into that same counter. Training runs one pass
 * that ignores learned counts, followed by passes that weigh by them; after that, plain
 * segmentation calls use the learned counts.
 */
package bgu.nlp.seg.duck;

import bgu.nlp.corpora.HaaretzReader;
import bgu.nlp.seg.CorpusIterativeSegmentor;
import bgu.nlp.seg.SegmentationException;
import bgu.nlp.seg.duck.context.Counter;
import bgu.nlp.seg.duck.context.SumVariations;
import bgu.nlp.seg.duck.context.SumVariationsByChildRatio;
import bgu.nlp.seg.duck.determine.DeepThought;
import bgu.nlp.seg.duck.variation.PrefixParser;
import bgu.nlp.seg.vo.ArrayListText;
import bgu.nlp.seg.vo.ContextIndexOutOfBounds;
import bgu.nlp.seg.vo.Corpus;
import bgu.nlp.seg.vo.PrefixDistributor;
import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentationResults;
import bgu.nlp.seg.vo.SegmentedText;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.seg.vo.UnsegmentedWord;
import bgu.nlp.utils.FileUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class DuckCorpusSeg extends DuckSeg implements CorpusIterativeSegmentor,PrefixDistributor{
	
	private PrefixUsabilityCount corpusPrefixStats;
	private Corpus corpus;
	/**
	 * When false, single-word segmentation weighs options with a fresh zero counter instead of the
	 * learned one; train sets it to true.
	 */
	private boolean use_prefixes=false;
	private final int DEFAULT_N_ITERATIONS=4;
	private final double DEFAULT_THRESHOLD = 0.02;//2%

	/**
	 * The first two constructors leave corpus null, so train needs trainOnDirectory, which sets
	 * it.
	 */
	public DuckCorpusSeg(PrefixUsabilityCount prefixStats, boolean usePrefixes) {
		super();
		sumHelper=new SumVariationsByChildRatio();
		corpusPrefixStats = prefixStats;
		use_prefixes = usePrefixes;
	}
	public DuckCorpusSeg(PrefixUsabilityCount prefixStats) {
		super();
		sumHelper=new SumVariationsByChildRatio();
		corpusPrefixStats = prefixStats;
		use_prefixes = true;
	}
	
	public DuckCorpusSeg(SumVariations sumVariations, Corpus trainingCorpus){
		super(sumVariations);
		corpus=trainingCorpus;
		Collection<String> prefixStrings = FileUtils.readFileWithoutComments("etc/he/ALL_PREFIXES.txt");
		// The prefix list is loaded here, but use_prefixes stays false until train or
		// setUsePrefixes.
		corpusPrefixStats=new PrefixUsabilityCount(prefixStrings);
	}
	
	/* (non-Javadoc)
	 * @see bgu.nlp.seg.Segmentator#determineSegmentationProbability(bgu.nlp.seg.vo.UnsegmentedWord)
	 */
	@Override
	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord) throws SegmentationException {
		// Also updates corpusPrefixStats with the result, so repeated calls can change later
		// answers.
		return determineSegmentationProbability(unsegWord, corpusPrefixStats, use_prefixes);// parse, count, sum, determine;
	}
	
	@Override
	public SegmentationResults determineSegmentationProbability(UnsegmentedWord unsegWord, PrefixUsabilityCount prefixes, boolean usePrefixCounts) throws SegmentationException {
		try {
		
			Map<SegmentedWord, Collection<SegmentedWord>> allPrefixCombination = PrefixParser.allPrefixCombination(unsegWord, prefixes);
			
			Map<SegmentedWord, Map<SegmentedWord, Integer>> appearencesByPrefix = Counter.count(allPrefixCombination);
			
			// Built from the same prefix list only, so the sum does not depend on earlier
			// learning; it is swapped for the learned counter when usePrefixCounts is set.
			PrefixUsabilityCount workingCounter = new PrefixUsabilityCount(prefixes.getPrefixes());
			if(usePrefixCounts){
				workingCounter=prefixes;
			}
			Map<SegmentedWord, Double> appearancesByOption = sumHelper.sumTotal(appearencesByPrefix,workingCounter);
			
			Map<SegmentedWord, Double> segmentationProbability = DeepThought.choose(appearencesByPrefix, appearancesByOption); 
	
			SegmentationResults results = new SegmentationResults(unsegWord, segmentationProbability);
			
			// The update goes to the passed-in counter even when its counts were not used for this
			// decision, which is how the first training pass fills it.
			prefixes.updateSegmentatedPrefix(results);
			
			return results;
		} catch (Exception e) {
			// Any exception from these steps, runtime ones included, reaches callers as a
			// SegmentationException.
			throw new SegmentationException(e);
		}
	}
	
	@Override
	public double changedSegmentationsShare() {
		return 0;
	}

	@Override
	public void train() {
		System.out.println("train");
		train(DEFAULT_N_ITERATIONS,DEFAULT_THRESHOLD);
	}

	public void trainUsingTaggedCorpus(){
		Iterator<Text> textsIterator = corpus.getTextsIterator();
		while(textsIterator.hasNext()){
			// Each text must be a SegmentedText, otherwise the cast throws ClassCastException.
			SegmentedText segmented = (SegmentedText)textsIterator.next();
			trainOverTaggedText(segmented);
		}
	}
	
	/**
	 * Counts come straight from already tagged words, with no segmentation run.
	 */
	private void trainOverTaggedText(SegmentedText segmented) {
		List<SegmentedWord> segmentedWordList = segmented.getSegmentedWordsList();
		for (SegmentedWord word : segmentedWordList) {
			corpusPrefixStats.updateWithSegmentedWord(word);
		}
	}
	
	@Override
	public void train(int n_iterations, double threshold) {
		Iterator<Text> textsIterator = corpus.getTextsIterator();
		// The first pass learns counts without using them; each later pass reads the counts from
		// all earlier passes. With the default 4 iterations the corpus is segmented four times,
		// three of them weighted.
		trainOverTextsIterator(textsIterator,false);
		
		for (int i = 1; i < n_iterations; i++) {

			System.out.println(corpusPrefixStats);
			textsIterator = corpus.getTextsIterator();
			trainOverTextsIterator(textsIterator,true);
			
		}
		use_prefixes=true;
	}
	
	private void trainOverTextsIterator(Iterator<Text> textsIterator, boolean useCounter) {
		while(textsIterator.hasNext()){
			Text text = textsIterator.next();
			StringTokenizer stringTokenizer = text.tokenIterator();
			// Word indexes are 1-based; the tokenizer only counts words so the loop stops after
			// the last one.
			int wordIndex = 1;
			while(stringTokenizer.hasMoreTokens()){
				
				try {
					UnsegmentedWord word = text.getWord(wordIndex);
					determineSegmentationProbability(word, corpusPrefixStats, useCounter); //Train...;
				} catch (ContextIndexOutOfBounds e) {
					e.printStackTrace();
				} catch (SegmentationException e) {
					e.printStackTrace();
				} finally {
					wordIndex++;
					stringTokenizer.nextToken();
				}
			}
		}
	}

	public boolean isUsePrefixes() {
		return use_prefixes;
	}
	public void setUsePrefixes(boolean usePrefixes) {
		use_prefixes = usePrefixes;
	}
	
	@Override
	public PrefixUsabilityCount getCorpusPrefixStats() {
		return corpusPrefixStats;
	}
	
	@Override
	public Map<String, Map<String, Double>> getPrefixDistribution(List<String> article) {
		Map<String, Map<String, Double>> map = new HashMap<String, Map<String,Double>> ();
		ArrayListText text = new ArrayListText(article);
		// Words are numbered from 1 to size inclusive.
		for(int i=1;i<=text.size();i++){
			try {
				UnsegmentedWord word = text.getWord(i);
				// Results are keyed by the word string, so a repeated word keeps only the
				// probabilities of its last occurrence; each call also updates the learned
				// counter.
				SegmentationResults results = determineSegmentationProbability(word);
				/*get map from SegmentationResults*/
				Map<String, Double> basesProbabilites = results.getBasesProbability();
				/*add map from SegmentationResults*/
				map.put(word.getWord(),basesProbabilites);
			} catch (ContextIndexOutOfBounds e) {
				e.printStackTrace();
			} catch (SegmentationException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	@Override
	public void trainOnDirectory(String dir) {
		// Replaces any corpus given to a constructor.
		corpus = new HaaretzReader().readCorpus(dir);
		train();
	}

	@Override
	public void trainOnDirectory(String dir, String counterFileName) {
		trainOnDirectory(dir);
		// Counts are written only after training finishes.
		getCorpusPrefixStats().writeToFile(counterFileName);
	}

}
