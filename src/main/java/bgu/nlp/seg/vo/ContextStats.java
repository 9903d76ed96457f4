/*
 * Counts how often each token of a Context occurs: the constructor walks the context's token
 * iterator once and fills a sorted map, which getOccurences then queries, returning 0 for a token
 * never seen.
 */
package bgu.nlp.seg.vo;

import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class ContextStats {

	private Context context;
	private SortedMap<String,Integer> dictionary;

	public ContextStats(Context context){
		this.context=context;
		this.dictionary=new TreeMap<String,Integer>();
		setDictionary();
	}

	
	public int getOccurences(String token){
		Integer occurences=dictionary.get(token);
		return occurences==null ? 0 : occurences;
	}
	private void setDictionary(){
		StringTokenizer stringTokenizer=context.tokenIterator();
		while (stringTokenizer.hasMoreTokens()) {
		  addToken(stringTokenizer.nextToken());				
		}
	}

	/**
	 * The first sighting stores 1, and each later one adds 1 to the stored count.
	 */
	private void addToken(String token) {
		if(dictionary.containsKey(token)){
			Integer occurences=dictionary.get(token);
			occurences++;
			dictionary.put(token, occurences);
		}
		else{
			dictionary.put(token, 1);
		}
	}
}
