/*
 * Tokenizer over an empty string whose hasMoreTokens always answers false.
 */
package bgu.nlp.utils;

import java.util.StringTokenizer;

public class EmptyTokenizer extends StringTokenizer {
	public EmptyTokenizer(){
		super("");
	}
	
	@Override 
	public boolean hasMoreTokens() {
		return false;
	}
}
