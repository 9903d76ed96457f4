/*
 * Iterates over a UTF-8 file of space-separated tokens, returning them two at a time as a
 * (segmented word, page file name) pair. hasNext does the reading: each call consumes the next two
 * tokens into a shared array that next then returns. So hasNext must be called exactly once before
 * each next, and callers must copy a pair they keep past the following hasNext.
 */
package bgu.nlp.seg;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;

public class TestWikiSourceReader implements Iterator<String[]>{

	/**
	 * Token buffer; starts at 50 characters and is doubled whenever a token fills it.
	 */
	char[] array=new char[50];
	final String[] pair=new String[2];
	FileInputStream inputStream;
	Reader reader;
	
	public TestWikiSourceReader(String dir, String filename) {
		try {
			inputStream=new FileInputStream(dir+filename);
			reader = new InputStreamReader(inputStream,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public boolean hasNext() { 
		boolean has=false;
		try {
			has = getPair();
		} catch (IOException e) {
			return false;
		}
		return has;
	}

	public String[] next() {
		return pair;
	}

	public void remove() {
	//DO NOTHING
	}

	/**
	 * Reads one token up to a space, then the next; the input "xy z " fills the pair with "xy" and
	 * "z". Returns false only if no character is left when a pair starts.
	 */
	private boolean getPair() throws IOException {
		int read = reader.read(); //Read Char
		
		if(read<0) //End-Of-File
			return false;
		
		int i=0;
		array[i]=(char)read; //Read first Char
		while(read > 0  &&  array[i]!=' '){ //Read Segmentated Word
			// Grows before the next write so the index never runs past the buffer.
			if(++i == array.length) array = Arrays.copyOf(array, 2*array.length);
			read = reader.read();
			array[i]=(char) read;
		}
		array[i]='\0'; //end Segmentated Word
		pair[0] = new String(array,0,i); //get Segmentated Word.
		
		i=0;
		read = reader.read(); //read first (space off)
		array[i]=(char) read;
		while(read > 0  &&  array[i]!=' '){ //Read Filename of page 
			if(++i == array.length) array = Arrays.copyOf(array, 2*array.length);
			read = reader.read();
			array[i]=(char) read;
		}
		array[i]='\0'; //end Filename of page 
		pair[1] = new String(array,0,i); //get Filename of page
		
	return true;
	}

	public void close() throws IOException {
		reader.close();
	}

}
