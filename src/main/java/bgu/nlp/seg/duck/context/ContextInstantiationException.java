/*
 * Checked exception for a context that could not be created, with its class name and data in the
 * message and the underlying cause attached.
 */
package bgu.nlp.seg.duck.context;

public class ContextInstantiationException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public ContextInstantiationException(String contextClassName, String contextData, Throwable cause0) {
		super("Failed to instantiate a context! Parameters: class=" + contextClassName + " data=" + contextData + ". " , cause0);
	}
}
