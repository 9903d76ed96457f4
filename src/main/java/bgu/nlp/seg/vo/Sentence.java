/*
 * Wraps a sentence string as a context. StringUtil.getToken looks up tokens by position from the
 * raw string on each call, and iteration uses a StringTokenizer on the shared delimiters.
 */
package bgu.nlp.seg.vo;

import java.util.StringTokenizer;

public class Sentence implements Context {

	private String data;

	public Sentence(String data) {
		this.data = data;
	}

	@Override
	public String getToken(int index) throws ContextIndexOutOfBounds {
		String token = StringUtil.getToken(data, index);
		return token;
	}

	@Override
	public UnsegmentedWord getWord(int index) throws ContextIndexOutOfBounds {
		String token = StringUtil.getToken(data, index);
		// The word records this sentence and the index as its origin.
		UnsegmentedWord word = new UnsegmentedWord(this, index, token);
		return word;
	}

	@Override
	public StringTokenizer tokenIterator() {
		StringTokenizer st = new StringTokenizer(data, DELIM);
		return st;
	}

}
