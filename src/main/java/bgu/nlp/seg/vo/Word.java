/*
 * Holds one word's text together with its context and non-negative index, rejecting null or
 * negative values at construction. Equality and hashing look only at the text, so the same string
 * at different indices or contexts counts as one word.
 */
package bgu.nlp.seg.vo;

/**
 * The base class containing common stuff to all word kinds.
 * 
 */
public class Word {

	// Attributes
	protected Context context;
	protected int index;
	protected String word;

	public Word(Context context0, int index0, String word0) {
		if (context0 == null) {
			throw new IllegalArgumentException("context0 = " + context0);
		}

		if (index0 < 0) {
			throw new IllegalArgumentException("index0 = " + index0);
		}

		if (word0 == null) {
			throw new IllegalArgumentException("word0 = " + word0);
		}

		context = context0;
		index = index0;
		word = word0;

	}

	/**
	 * Keeps the base word's context and index but swaps in another text; a null base throws a
	 * NullPointerException before any check runs.
	 */
	public Word(Word base, String wordVariation) {
		this(base.context, base.index, wordVariation);
	}

	public String getWord() {
		return word;
	}

	public Context getContext() {
		return context;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public int hashCode() {

		int result = word.hashCode();

		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		} else if (obj == null || !(obj instanceof Word)) {
			return false;
		}

		// -- obj instanceof Word --
		Word other = (Word) obj;
		boolean result = other.word.equals(word);

		return result;
	}

	@Override
	public String toString() {
		String result = "[" + word + "]";
		return result;
	}

}
