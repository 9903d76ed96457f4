package bgu.nlp.seg.duck.context;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class SumVariationsTest extends TestCase {

	/**
	 * Split [ה+בית+] has its base בית twice with no prefix and once as הבית; split [+הבית+] has הבית once.
	 * In the past, ה was always used (ratio 1) and the empty prefix never (ratio 0).
	 */
	public void testPastRatioWeighsCounts() {
		Text context = new Text("בית בית הבית");
		SegmentedWord whole = new SegmentedWord(context, 3, "הבית", 0, 0);
		SegmentedWord withHe = new SegmentedWord(context, 3, "הבית", 1, 0);
		Map<SegmentedWord, Map<SegmentedWord, Integer>> appearances = new HashMap<SegmentedWord, Map<SegmentedWord, Integer>>();
		appearances.put(whole, new HashMap<SegmentedWord, Integer>());
		appearances.get(whole).put(whole, 1);
		appearances.put(withHe, new HashMap<SegmentedWord, Integer>());
		// Inner keys are the appearances of a split's base in the context, with their counts.
		appearances.get(withHe).put(new SegmentedWord(context, 1, "בית", 0, 0), 2);
		appearances.get(withHe).put(withHe, 1);

		// The empty prefix is counted too, though only ה is listed.
		PrefixUsabilityCount past = new PrefixUsabilityCount(Arrays.asList("ה"));
		past.inc("ה", true);
		// One use of ה and one non-use of the empty prefix give ratios 1 and 0.
		past.inc("", false);

		// each count weighed by 0.95 + 0.05 * the ratio of its own prefix
		Map<SegmentedWord, Double> byChild = new SumVariationsByChildRatio().sumTotal(appearances, past);
		assertEquals(0.95, byChild.get(whole), 1e-9);
		// Two unprefixed בית at 0.95 each, plus הבית under ה at 0.95 + 0.05 * 1.
		assertEquals(2 * 0.95 + 1.0, byChild.get(withHe), 1e-9);

		// the sum of a split multiplied by the ratio of the split's prefix
		Map<SegmentedWord, Double> byParent = new SumVarioationsByParentRatio().sumTotal(appearances, past);
		// The empty prefix has ratio 0, so 1 * 0; ה has ratio 1, so (2 + 1) * 1.
		assertEquals(0.0, byParent.get(whole));
		assertEquals(3.0, byParent.get(withHe));
	}
}
