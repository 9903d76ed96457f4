/*
 * A checked wrapper for an underlying cause, declared by the Segmentator methods.
 */
package bgu.nlp.seg;

public class SegmentationException extends Exception {
	private static final long serialVersionUID = 1L;

	public SegmentationException(Throwable cause) {
		super(cause);
	}
}
