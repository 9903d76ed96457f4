package bgu.nlp.seg.vo;

/**
 * A word which is not segmented.
 */
public class UnsegmentedWord extends Word {

	/**
	 * Constructor which receives the context, the index and the word text.
	 */
	public UnsegmentedWord(Context context, int index0, String word0) {
		super(context, index0, word0);
	}

	/**
	 * Creates a word with the context and index of the given word, and the
	 * given word variation as its text.
	 */
	public UnsegmentedWord(UnsegmentedWord baseWord, String wordVariation) {
		super(baseWord, wordVariation);
	}

	/**
	 * Creates a segmented word from this word with the given prefix and suffix
	 * lengths.
	 */
	public SegmentedWord segment(int prefixLength, int suffixLength) {

		SegmentedWord result = new SegmentedWord(context, index, word, prefixLength, suffixLength);

		return result;
	}

}
