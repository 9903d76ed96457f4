/*
 * Streams the delimiter-separated tokens of several files as one StringTokenizer, reading each
 * file whole when its turn comes. The constructor loads the first file and skips past files
 * without tokens. Each nextToken call then skips ahead again, so currentLine holds a pending token
 * unless no files remain. The counting, enumeration and per-call-delimiter methods throw.
 */
package bgu.nlp.utils;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * A string tokenizer on multiple files.
 * 
 */
public class FileTokenizer extends java.util.StringTokenizer {

	/**
	 * This factory method creates a string tokenizer (FileTokenizer, if files is
	 * not empty, EmptyTokenizer otherwise) over the given files.
	 *
	 */
	public static StringTokenizer createStringTokenizer(
			Collection<File> files, String delim) {
		final StringTokenizer result;

		if (files != null && !files.isEmpty()) {
			result = new FileTokenizer(files, delim);
		} else {
			result = new EmptyTokenizer();
		}

		return result;
	}

	// Attributes
	final Iterator<File> fileIterator;

	final String delim;

	StringTokenizer currentLine;
	boolean empty;

	public FileTokenizer(Collection<File> files, String delim) {

		// The base tokenizer gets an empty string; every read goes through currentLine instead.
		super("");

		fileIterator = files.iterator();
		this.delim = delim;

		// With no files, currentLine stays null; hasMoreTokens checks empty first, so it never
		// dereferences it.
		empty = !fileIterator.hasNext();

		if (!empty) {
			readFirstFile();
		}
	}

	@Override
	public String nextToken() {

		final String result = currentLine.nextToken();

		untilNextToken();

		return result;
	}

	@Override
	public boolean hasMoreTokens() {

		final boolean result = (!empty && (currentLine.hasMoreTokens() || fileIterator.hasNext()));

		return result;
	}

	// ------------------------
	// private methods
	// ------------------------

	private void readFirstFile() {

		// there is at least one file
		readNextFile();

		untilNextToken();

	}

	private void untilNextToken() {

		// For example, if A has no tokens and B holds "x y", A is read, found empty, then B is
		// loaded.
		while (fileIterator.hasNext() && !currentLine.hasMoreTokens()) {

			readNextFile();
		}

	}

	private void readNextFile() {

		final File file = fileIterator.next();
		final String absolutePath = file.getAbsolutePath();

		final String fileText = FileUtils.readFileToString(absolutePath);

		// readFileToString joins lines with "\r\n", so unless delim includes those characters,
		// tokens on adjacent lines merge.
		currentLine = new StringTokenizer(fileText, delim);
	}

	// ------------------------
	// overridden base methods
	// ------------------------

	@Override
	public int countTokens() {
		throw new IllegalStateException("Not implemented!");
	}

	@Override
	public boolean hasMoreElements() {
		throw new IllegalStateException("Not implemented!");
	}

	@Override
	public Object nextElement() {
		throw new IllegalStateException("Not implemented!");
	}

	@Override
	public String nextToken(String delim) {
		throw new IllegalStateException("Not implemented!");
	}

}
