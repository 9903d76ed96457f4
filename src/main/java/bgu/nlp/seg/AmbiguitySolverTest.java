package bgu.nlp.seg;

import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;

import java.util.LinkedHashMap;
import java.util.Map;

import junit.framework.TestCase;

public class AmbiguitySolverTest extends TestCase {

	public void testTieResolvedByPrefixLength() {
		Text context = new Text("והבית");
		Map<SegmentedWord, Double> probabilities = new LinkedHashMap<SegmentedWord, Double>();
		// The fourth argument is the prefix length: 0 gives [+והבית+], 1 gives [ו+הבית+].
		probabilities.put(new SegmentedWord(context, 1, "והבית", 0, 0), 0.4);
		probabilities.put(new SegmentedWord(context, 1, "והבית", 1, 0), 0.4);
		probabilities.put(new SegmentedWord(context, 1, "והבית", 2, 0), 0.2);

		// The two 0.4 splits tie; the solver given 1 takes the one-letter prefix.
		assertEquals("[ו+הבית+]", new AmbiguitySolver(1).getSegmetation(probabilities).toString());
		// the only split with a prefix of length 2 is not among the best: the first best is taken
		assertEquals("[+והבית+]", new AmbiguitySolver(2).getSegmetation(probabilities).toString());
	}
}
