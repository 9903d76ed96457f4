/*
 * Represents a context backed by a collection of files. Only token iteration works: it hands the
 * files and the shared delimiter set to a FileTokenizer and returns it as the StringTokenizer.
 * Lookups by position throw IllegalStateException.
 */
package bgu.nlp.seg.vo;

import bgu.nlp.utils.FileTokenizer;

import java.io.File;
import java.util.Collection;
import java.util.StringTokenizer;

public class Category implements Context {

	private final Collection<File> files;

	public Category(Collection<File> files) {
		this.files = files;
	}
	
	@Override
	public  String getToken(int index) throws ContextIndexOutOfBounds {
		throw new IllegalStateException("Not implemented yet!");
	}

	@Override
	public UnsegmentedWord getWord(int index) throws ContextIndexOutOfBounds {
		throw new IllegalStateException("Not implemented yet!");
	}

	@Override
	public StringTokenizer tokenIterator() {
 		FileTokenizer tokenizer = new FileTokenizer(files, DELIM);
		return tokenizer;
	}
}
