package bgu.nlp.seg.vo;

import java.util.StringTokenizer;

public interface Context {
	static final String DELIM=" .:;?,()[]~!@#$%^&*=_+1234567890`\r\n\t/";
	/**
	 * @param index=1,2,3,4...
	 * @return word index in the context
	 * @throws ContextIndexOutOfBounds 
	 */
	public  String getToken(int index) throws ContextIndexOutOfBounds ;
	public  UnsegmentedWord getWord(int index) throws ContextIndexOutOfBounds ;
	
	public  StringTokenizer tokenIterator()   ;
}
