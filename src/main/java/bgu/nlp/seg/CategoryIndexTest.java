/*
 * Checks that CategoryIndex, read from an XML index, maps a page to its categories and a category
 * to its pages.
 */
package bgu.nlp.seg;

import java.util.Arrays;

import junit.framework.TestCase;

public class CategoryIndexTest extends TestCase {

	public void testCategoriesAndPages() throws Exception {
		CategoryIndex index = new CategoryIndex("etc/test/wiki/cat_index.xml");
		assertEquals("[בית, טבע]", Arrays.toString(index.getCategoriesOfPage("sun.txt")));
		assertEquals("[טבע]", Arrays.toString(index.getCategoriesOfPage("child.txt")));
		// The pages are expected in this order: sun.txt, then child.txt.
		assertEquals("[sun.txt, child.txt]", index.getPagesOfCategory("טבע").toString());
	}
}
