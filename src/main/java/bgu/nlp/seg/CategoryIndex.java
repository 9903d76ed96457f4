/*
 * Parses the XML index once, in the constructor, and keeps every category element in document
 * order. Each lookup then scans these elements again and rebuilds each category's trimmed page
 * list. A page may belong to several categories. A category name is resolved to the first element
 * that carries it.
 */
package bgu.nlp.seg;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The categories of the pages, read from an XML file:
 * {@code <index><category name="..."><page>a.txt</page>...</category>...</index>}
 */
public class CategoryIndex {

	private final NodeList categories;

	public CategoryIndex(String indexFilename) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(indexFilename));
		categories = document.getElementsByTagName("category");
	}

	public String[] getCategoriesOfPage(String pageFile) {
		ArrayList<String> result = new ArrayList<String>();
		for (int i = 0; i < categories.getLength(); i++) {
			Element category = (Element) categories.item(i);
			// Matching is exact and case-sensitive against the trimmed page texts.
			if (pagesOf(category).contains(pageFile)) {
				result.add(category.getAttribute("name"));
			}
		}
		return result.toArray(new String[result.size()]);
	}

	public ArrayList<String> getPagesOfCategory(String categoryName) {
		for (int i = 0; i < categories.getLength(); i++) {
			Element category = (Element) categories.item(i);
			if (category.getAttribute("name").equals(categoryName)) {
				// Only the first category with this name counts, so pages listed under a later
				// duplicate name are not returned.
				return pagesOf(category);
			}
		}
		// An unknown name gives an empty list, not null.
		return new ArrayList<String>();
	}

	private ArrayList<String> pagesOf(Element category) {
		NodeList pages = category.getElementsByTagName("page");
		ArrayList<String> result = new ArrayList<String>(pages.getLength());
		for (int i = 0; i < pages.getLength(); i++) {
			// Trimming lets whitespace or line breaks around the file name still match.
			result.add(pages.item(i).getTextContent().trim());
		}
		return result;
	}
}
