/*
 * Checks that SegmentationResults picks the most probable split and marks ties as ambiguous,
 * leaving them to an AmbiguitySolver. A missing or NaN probability is read as 0.
 */
package bgu.nlp.seg.vo;

import bgu.nlp.seg.AmbiguitySolver;

import junit.framework.TestCase;

public class SegmentationResultsTest extends TestCase {

	private final Text context = new Text("הבית");
	private final SegmentedWord whole = new SegmentedWord(context, 1, "הבית", 0, 0);
	private final SegmentedWord withHe = new SegmentedWord(context, 1, "הבית", 1, 0);

	public void testBestAndTiedSegmentation() {
		SegmentationResults best = new SegmentationResults(whole).put(whole, 0.25).put(withHe, 0.75);
		assertFalse(best.isAmbigous());
		// 0.75 beats 0.25, so no solver is needed and null is passed.
		assertEquals(withHe, best.getSegmetation(null));

		SegmentationResults tie = new SegmentationResults(whole).put(whole, 0.5).put(withHe, 0.5);
		assertTrue(tie.isAmbigous());
		// Both splits tie at 0.5, and a solver preferring prefix length 1 picks withHe.
		assertEquals(withHe, tie.getSegmetation(new AmbiguitySolver(1)));
	}

	public void testWordProbabilityOfMissingSplitAndNaN() {
		SegmentationResults results = new SegmentationResults(whole).put(whole, Double.NaN);
		assertEquals(0.0, results.getWordProbability(whole));
		// withHe was never put, so it reads as 0, as the NaN did.
		assertEquals(0.0, results.getWordProbability(withHe));
	}
}
