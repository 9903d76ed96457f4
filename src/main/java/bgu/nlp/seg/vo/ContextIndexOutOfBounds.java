/*
 * Checked exception for a token index past a text; the message gives the index and the text's
 * length in characters.
 */
package bgu.nlp.seg.vo;

public class ContextIndexOutOfBounds extends Exception{

	private static final long serialVersionUID=1L;

	public ContextIndexOutOfBounds(String text,int index){
		super("Index "+index+" exceeded text length "+text.length());
	}
}
