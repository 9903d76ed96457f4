/*
 * Base context for a text kept as one string; StringUtil.getToken looks up each token by position
 * on every call. getWord goes through getToken, so a subclass that overrides getToken also changes
 * getWord.
 */
package bgu.nlp.seg.vo;

import java.util.StringTokenizer;

/**
 * text as a string 
 *
 */
public class Text implements Context {

	protected String text;
	/**
	 * Leaves text null, so a subclass using this constructor must set text itself, as
	 * ArrayListText does.
	 */
	public Text(){
		super();
	}
	public Text(String text) {
		this.text=text;
	}

	@Override
	public  String getToken(int index) throws ContextIndexOutOfBounds {
		String token=StringUtil.getToken(text,index);
		return token;
	}
	@Override
	public UnsegmentedWord getWord(int index) throws ContextIndexOutOfBounds {
		 	String token=getToken(index);
			UnsegmentedWord unsegmentedWord=new UnsegmentedWord( this,index,token);
			return unsegmentedWord;
	}

	@Override
	public StringTokenizer tokenIterator() {
		// Tokens come from the current text field, so a subclass that sets text after construction
		// is seen here.
		StringTokenizer stringTokenizer=new StringTokenizer(text,DELIM);
		return stringTokenizer;
	}

	 
}
