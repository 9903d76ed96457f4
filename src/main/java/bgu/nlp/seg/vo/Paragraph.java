/*
 * Wraps a paragraph string as a context. StringUtil.getToken looks up tokens by position from the
 * raw string on every call, and iteration uses a StringTokenizer on the shared delimiters.
 */
package bgu.nlp.seg.vo;

import java.util.StringTokenizer;

/**
 * paragraph
 *
 */
public class Paragraph implements Context {

	private String data;

	public Paragraph(String data) {
		this.data = data;

	}

	@Override
	public String getToken(int index) throws ContextIndexOutOfBounds {

		String token = StringUtil.getToken(data,index);
		return token;
	}

	@Override
	public UnsegmentedWord getWord(int index) throws ContextIndexOutOfBounds {
		String token=StringUtil.getToken(data, index);
		// The word keeps this paragraph and the index as its origin, so it can be traced back to
		// its position.
		UnsegmentedWord word=new UnsegmentedWord(this,index,token);
		return word;
	}

	@Override
	public StringTokenizer tokenIterator() {
		StringTokenizer stringTokenizer = new StringTokenizer(data, DELIM);
		return stringTokenizer;
	}

}
