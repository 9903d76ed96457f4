/*
 * Runs RunDuckcorpusSeg on the sample corpus with standard output captured. The last printed line
 * must be the average. The line before it must equal the counters saved to
 * etc/taggedCorpusCounter.txt, and the results file must log only the words with more than one
 * split.
 */
package bgu.nlp.seg.duck;

import bgu.nlp.seg.vo.PrefixUsabilityCount;
import bgu.nlp.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import junit.framework.TestCase;

public class RunDuckcorpusSegTest extends TestCase {

	public void testTrainSaveAndEvaluate() throws Exception {
		// Both output files are deleted first, so the assertions read what this run writes and not
		// files left by an earlier run.
		new File("etc/taggedCorpusCounter.txt").delete();
		new File("etc/test/sample/mayResaultsTrain.txt").delete();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured as UTF-8, and the finally block restores the real stream even if main
		// throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			RunDuckcorpusSeg.main(new String[] { "etc/test/sample" });
		} finally {
			System.setOut(out);
		}
		String[] lines = printed.toString("UTF-8").split("\n");
		assertTrue(lines[lines.length - 1].startsWith("average 0."));
		String trainedCounters = lines[lines.length - 2];
		assertEquals(trainedCounters, PrefixUsabilityCount.readFromFile("etc/taggedCorpusCounter.txt").toString());

		// 22 words in the sample, of which חזר, זורחת, חוזרים and חמה have a single split and are not logged
		String results = FileUtils.readFileToString("etc/test/sample/mayResaultsTrain.txt").trim();
		// 22 words minus the 4 with a single split gives 18 logged lines, which are separated by
		// "\r\n".
		assertEquals(18, results.split("\r\n").length);
		assertTrue(results.contains("\r\n[ו+רץ+],"));
	}
}
