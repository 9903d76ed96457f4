/*
 * Holds a text built from already segmented words that all share one context, and serves them by
 * 1-based position. For token iteration its string form is rebuilt on demand from the words'
 * strings, joined by spaces.
 */
package bgu.nlp.seg.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 
 *Constructed files of Category contain text segmented in the right way.
 */
public class SegmentedText extends Text {

	private ArrayList<SegmentedWord> segmentedWords;
	private Context context;
	private String name;
 
    
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SegmentedText(List<SegmentedWord> wordsList) throws Exception {
		super();
		segmentedWords = new ArrayList<SegmentedWord>(wordsList);
		// The first word's context becomes the reference. An empty list leaves the context null,
		// and the check loop then does nothing.
		if (wordsList.size() > 0) {
			SegmentedWord word = wordsList.get(0);
			this.context = word.getContext();
		}
		// Every word, the first included, is compared with equals against the reference, so a word
		// from another context makes the constructor throw.
		for (SegmentedWord word : segmentedWords) {
			if (!word.getContext().equals(context))
				throw new Exception("SegmentedText - all words must have the same context");

		}
	}

	public List<SegmentedWord> getSegmentedWordsList(){
		// Returns a copy, so callers cannot change the stored words or their order.
		return new ArrayList<SegmentedWord>(segmentedWords);
	}
	
	@Override
	public String getToken(int index) throws ContextIndexOutOfBounds {
		SegmentedWord segmented = segmentedWords.get(index-1);
		return segmented.getWord();
	}

	@Override
	public UnsegmentedWord getWord(int index) throws ContextIndexOutOfBounds {
		SegmentedWord segmented = segmentedWords.get(index-1);
		// Returns the stored SegmentedWord itself, typed as its parent, with its segmentation
		// kept.
		return segmented;
	}

	private String getText() throws ContextIndexOutOfBounds {
		StringBuffer buffer = new StringBuffer();
		// The loop counts from 0 but getToken is 1-based, hence i+1; words w1, w2, w3 give "w1 w2
		// w3 ".
		for (int i = 0; i < segmentedWords.size(); i++) {
			buffer.append(getToken(i+1) + " ");
		}
		return buffer.toString();
	}

	@Override
	public StringTokenizer tokenIterator() {
		StringTokenizer tokenizer = null;
		try {
			// Splits on StringTokenizer's default whitespace, which covers the single spaces
			// getText inserts; if getText throws, the trace is printed and null is returned.
			tokenizer = new StringTokenizer(getText());
		} catch (ContextIndexOutOfBounds e) {
			e.printStackTrace();
		}
		return tokenizer;
	}

	public String toString() {
		return "name: "+name+", "+super.toString();
	}
}
