/*
 * Read-only prefix usability count: it is built from prefixes like its parent but ignores every
 * update from segmentation results.
 */
package bgu.nlp.seg.vo;

import java.util.Collection;

public class PrefixUsabilityCountRO extends PrefixUsabilityCount {

	public PrefixUsabilityCountRO(Collection<String> prefixes) {
		super(prefixes);
	}

	@Override
	public void updateSegmentatedPrefix(SegmentationResults segmentations) {
		//DO NOTHING
	}
	
}
