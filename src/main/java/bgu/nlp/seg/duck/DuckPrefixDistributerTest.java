package bgu.nlp.seg.duck;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.utils.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import junit.framework.TestCase;

/**
 * etc/test/counters.txt knows the prefixes ה (used every time it appeared: ratio 1)
 * and the empty prefix (never used: ratio 0).
 */
public class DuckPrefixDistributerTest extends TestCase {

	/**
	 * In "הילד ילד", [+הילד+] has הילד with no prefix: 0.95; [ה+ילד+] has ילד with no prefix and
	 * הילד with ה: 0.95 + 1.0. ילד has no other split.
	 */
	public void testPrefixDistribution() {
		DuckPrefixDistributer distributer = new DuckPrefixDistributer("etc/test/counters.txt");
		Map<String, Map<String, Double>> distribution = distributer.getPrefixDistribution(Arrays.asList("הילד", "ילד"));

		// The two splits weigh 0.95 and 1.95, so each is divided by their sum 2.9.
		assertEquals(0.95 / 2.9, distribution.get("הילד").get("הילד"), 1e-9);
		assertEquals(1.95 / 2.9, distribution.get("הילד").get("ילד"), 1e-9);
		assertEquals(2, distribution.get("הילד").size());
		// A word with a single split gets all of the probability.
		assertEquals(1.0, distribution.get("ילד").get("ילד"));
	}

	/**
	 * An article of the single word הילד: the first iteration weighs nothing and ties; each of the
	 * three others chooses [ה+ילד+] and counts ה as used and the empty prefix as not.
	 */
	public void testTrainOnDirectoryWritesCounters() {
		// The directory must exist before writeFile can create the article in it.
		new File("target/haaretz-one").mkdirs();
		FileUtils.writeFile("target/haaretz-one/one.txt", "ה|ילד");
		// Deleted first so the assertion reads only what this training run writes.
		new File("target/counters-trained.txt").delete();
		new DuckPrefixDistributer("etc/test/counters.txt").trainOnDirectory("target/haaretz-one", "target/counters-trained.txt");

		// Each counter prints as [prefix, times seen, times used]; the empty prefix prints as
		// nothing.
		assertEquals("{[ה,7.0,7.0][,7.0,0.0]}", PrefixUsabilityCount.readFromFile("target/counters-trained.txt").toString());
	}
}
