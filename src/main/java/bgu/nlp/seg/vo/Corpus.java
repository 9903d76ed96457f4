/*
 * Groups Text objects in a set, so addText returns false when the set already holds an equal text.
 */
package bgu.nlp.seg.vo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** 
 * Basically collection of text
 *
 */
public class Corpus {

	private Set<Text> corpus;
	public Corpus   superCorpus; 
	public Corpus (){
		corpus=new HashSet<Text>();
	}
	
	/**
	 * Uses the given set directly, so later changes to that set show through this corpus.
	 */
	public Corpus(Set<Text> textsSet) {
		corpus=textsSet;
	}
	public Iterator<Text> getTextsIterator(){
		return corpus.iterator();
	}
	
	public boolean containsText(Text text){
		return corpus.contains(text);
	}
	public boolean addText(Text text){
		return corpus.add(text);
	}
	
}
