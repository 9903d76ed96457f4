/*
 * Checks PrefixUsabilityCount in three ways: a counter file keeps its entries when written and
 * read back, a split with an unknown prefix is rejected, and only unambiguous segmentation results
 * are counted. The read-only PrefixUsabilityCountRO counts nothing.
 */
package bgu.nlp.seg.vo;

import java.io.File;
import java.util.Arrays;

import junit.framework.TestCase;

public class PrefixUsabilityCountTest extends TestCase {

	private final Text context = new Text("הבית");
	private final SegmentedWord whole = new SegmentedWord(context, 1, "הבית", 0, 0);
	private final SegmentedWord withHe = new SegmentedWord(context, 1, "הבית", 1, 0);

	public void testWriteThenReadKeepsEmptyPrefix() {
		PrefixUsabilityCount counters = new PrefixUsabilityCount(Arrays.asList("ה"));
		counters.inc("", true);
		counters.inc("ה", false);
		new File("target/counters-test.txt").delete();
		counters.writeToFile("target/counters-test.txt");

		PrefixUsabilityCount read = PrefixUsabilityCount.readFromFile("target/counters-test.txt");
		// Each entry reads prefix, appearances, uses. The empty prefix, listed last, survives the
		// round trip.
		assertEquals("{[ה,1.0,0.0][,1.0,1.0]}", read.toString());
		assertEquals(counters, read);
	}

	public void testRatioOfUnknownPrefix() {
		PrefixUsabilityCount counters = new PrefixUsabilityCount(Arrays.asList("ו"));
		try {
			// Only ו is known, so asking for the ratio of a split with prefix ה must fail.
			counters.getRatio(withHe);
			fail("ה is not a known prefix");
		} catch (IllegalArgumentException e) {
			assertEquals("Unknown prefix: ה", e.getMessage());
		}
	}

	public void testUpdateSegmentatedPrefix() {
		SegmentationResults unambiguous = new SegmentationResults(whole).put(whole, 0.25).put(withHe, 0.75);
		SegmentationResults ambiguous = new SegmentationResults(whole).put(whole, 0.5).put(withHe, 0.5);

		PrefixUsabilityCount counters = new PrefixUsabilityCount(Arrays.asList("ה"));
		counters.updateSegmentatedPrefix(unambiguous);
		counters.updateSegmentatedPrefix(ambiguous);
		// Only the unambiguous result counts. Its best split, withHe, gives ה one appearance and
		// one use, and the empty prefix one appearance and no use. The 0.5 tie adds nothing.
		assertEquals("{[ה,1.0,1.0][,1.0,0.0]}", counters.toString());

		PrefixUsabilityCount readOnly = new PrefixUsabilityCountRO(Arrays.asList("ה"));
		readOnly.updateSegmentatedPrefix(unambiguous);
		// The read-only counters ignore the update and stay at zero.
		assertEquals("{[ה,0.0,0.0][,0.0,0.0]}", readOnly.toString());
	}
}
