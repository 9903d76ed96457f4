/*
 * Holds a text as an ordered list of tokens split on the inherited delimiter set, so lookups by
 * position read the list instead of scanning the string again.
 */
package bgu.nlp.seg.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ArrayListText extends Text{

	private ArrayList< String> textArray;
	
	public ArrayListText(String text){
 		 super(text);	
 		textArray=new ArrayList<String>();
		StringTokenizer stringTokenizer=new StringTokenizer(text,DELIM);
		while (stringTokenizer.hasMoreTokens()) {
		     textArray.add(stringTokenizer.nextToken());				
		  }
	}

	/**
	 * Rebuilds the string form by putting a space after every token, so the text ends with a
	 * trailing space: [a, b] becomes "a b ".
	 */
	public ArrayListText(List<String> list) {
		super();
		textArray=new ArrayList<String>(list);
		StringBuffer textStringBuffer=new StringBuffer();
		for(String token:textArray){
			textStringBuffer.append(token+" ");
		}
		this.text=textStringBuffer.toString();
		
	}

	@Override
	public  String getToken(int index) throws ContextIndexOutOfBounds {
		// Positions are 1-based, so index 1 returns the first token; index 0 or past size raises
		// ArrayList's IndexOutOfBoundsException.
		return textArray.get(index-1);
	}
	public int size(){
		return textArray.size();
	}
}
