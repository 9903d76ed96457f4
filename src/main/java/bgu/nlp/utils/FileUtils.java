package bgu.nlp.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * General functions that we use few times on project, to avoid duplicated code.
 */
public class FileUtils {

	/** Charset used for reading and writing text files. */
	public static final String UTF_8 = "UTF-8";

	private static final String COMMENT = "#";

	/**
	 * Write a single line into a new file or an existing file.
	 */
	public static void writeFile(String filename, String data) {
		final Collection<String> list = new ArrayList<String>(1);
		list.add(data);

		writeFile(filename, list);
	}

	/**
	 * Write into a new file or an existing file, where each line on list will
	 * be as a new line in the new file.
	 */
	public static void writeFile(String filename, Collection<String> data) {
		BufferedWriter bw = null;
		try {
			FileOutputStream fos = new FileOutputStream(filename);
			OutputStreamWriter writer = new OutputStreamWriter(fos, UTF_8);
			bw = new BufferedWriter(writer);
			for (String line : data) {
				bw.write(line);
				bw.newLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Read from the file, and put the result in a collection, where each line
	 * in the file will be as a new object in the collection. We ignore at all
	 * lines that contain <strong>"#"</strong>, which means they are
	 * commented.
	 */
	public static Collection<String> readFileWithoutComments(String filename) {
		Collection<String> data = new ArrayList<String>();
		BufferedReader br = null;
		try {
			FileInputStream fis = new FileInputStream(filename);
			InputStreamReader reader = new InputStreamReader(fis, UTF_8);
			br = new BufferedReader(reader);

			String line;
			while ((line = br.readLine()) != null) {
				boolean containsComment = line.contains(COMMENT);
				if (!containsComment) {
					data.add(line);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return data;
	}

	/**
	 * Read from the file into a single string, where all data appears with
	 * "\r\n" between lines.
	 */
	public static String readFileToString(String filename) {
		StringBuffer data = new StringBuffer();
		BufferedReader br = null;
		try {
			FileInputStream fis = new FileInputStream(filename);
			InputStreamReader reader = new InputStreamReader(fis, UTF_8);
			br = new BufferedReader(reader);

			String line;
			while ((line = br.readLine()) != null) {
				data.append(line);
				data.append("\r\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return data.toString();
	}

	/**
	 * Write the given map to the file as a serialized object.
	 */
	public static void writeFileStrInt(Map<String, Integer> map, String filename) {
		FileOutputStream fos = null;
		ObjectOutputStream out = null;
		try {
			fos = new FileOutputStream(filename);
			out = new ObjectOutputStream(fos);
			out.writeObject(map);
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Read the map serialized in the given file.
	 */
	public static Map<String, Integer> readFileStrInt(String filename) throws ClassNotFoundException {

		FileInputStream fis = null;
		ObjectInputStream in = null;
		Map<String, Integer> map = null;
		try {
			fis = new FileInputStream(filename);
			in = new ObjectInputStream(fis);
			map = (Map<String, Integer>) in.readObject();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return map;
	}

	/**
	 * Returns a list with the names of all the files in the directory
	 */
	public static String[] fileNames(String dirName) {
		File dir = new File(dirName);

		String[] fileNames = dir.list();

		return fileNames;
	}

}
