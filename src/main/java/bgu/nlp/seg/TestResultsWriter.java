/*
 * Writes one UTF-8 line per test result to a file opened at construction; call write for each
 * result, then close once at the end to flush and release the file.
 */
package bgu.nlp.seg;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class TestResultsWriter {
	FileOutputStream outputStream;
	OutputStreamWriter writer;
	
	/**
	 * The path is dir and filename joined with no separator added, so dir must end with one.
	 */
	public TestResultsWriter(String dir, String filename) {
		try {
			outputStream=new FileOutputStream(dir+filename);
			writer = new OutputStreamWriter(outputStream,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void write(String word, String actualWord, String matchNote, String actualStats, String filePath) throws IOException {
		writer.write(word+","+actualWord+matchNote+ actualStats   +  ",            " + filePath+"\n"); 
	}

	public void close() throws IOException {
		writer.close();
	}
}
