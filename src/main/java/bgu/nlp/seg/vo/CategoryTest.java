/*
 * Checks that Category reads its files as one token stream, in list order. An empty file adds no
 * tokens, and an empty list of files yields none.
 */
package bgu.nlp.seg.vo;

import bgu.nlp.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import junit.framework.TestCase;

public class CategoryTest extends TestCase {

	public void testTokensOfAllFilesInOrder() {
		FileUtils.writeFile("target/category-1.txt", "שמש חמה.");
		FileUtils.writeFile("target/category-2.txt", "");
		FileUtils.writeFile("target/category-3.txt", "ירח");
		List<File> files = Arrays.asList(new File("target/category-1.txt"), new File("target/category-2.txt"),
				new File("target/category-3.txt"));

		List<String> tokens = new ArrayList<String>();
		StringTokenizer tokenizer = new Category(files).tokenIterator();
		while (tokenizer.hasMoreTokens()) {
			tokens.add(tokenizer.nextToken());
		}
		// The period of "חמה." is dropped, and the empty second file adds nothing between חמה and
		// ירח.
		assertEquals("[שמש, חמה, ירח]", tokens.toString());

		// A category with no files has no tokens at all.
		assertFalse(new Category(new ArrayList<File>()).tokenIterator().hasMoreTokens());
	}
}
