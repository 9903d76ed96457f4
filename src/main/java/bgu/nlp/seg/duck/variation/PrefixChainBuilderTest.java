/*
 * Checks that PrefixChainBuilder.main writes the full prefix list, and that prefixParsingsORG
 * splits וכשהילד at each chained prefix.
 */
package bgu.nlp.seg.duck.variation;

import bgu.nlp.seg.vo.Text;
import bgu.nlp.seg.vo.UnsegmentedWord;
import bgu.nlp.utils.FileUtils;

import java.io.File;

import junit.framework.TestCase;

public class PrefixChainBuilderTest extends TestCase {

	public void testChainOfPrefixTypes() {
		new File("target/he").mkdirs();
		// Deleting first makes the comparison read the newly written file.
		new File("target/he/ALL_PREFIX.txt").delete();
		PrefixChainBuilder.main(new String[0]);
		// Comment lines are ignored on both sides.
		assertEquals(FileUtils.readFileWithoutComments("etc/he/ALL_PREFIXES.txt"),
				FileUtils.readFileWithoutComments("target/he/ALL_PREFIX.txt"));

		UnsegmentedWord word = new UnsegmentedWord(new Text("וכשהילד"), 1, "וכשהילד");
		// The expected list has no unsplit form.
		assertEquals("[[ו+כשהילד+], [וכש+הילד+], [וכשה+ילד+]]", PrefixChainBuilder.prefixParsingsORG(word).toString());
	}
}
