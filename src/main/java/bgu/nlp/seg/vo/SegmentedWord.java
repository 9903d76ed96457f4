/*
 * Represents a word cut into prefix, base and suffix by two lengths counted from each end of its
 * string. The constructor requires both lengths to be non-negative and to leave a non-empty base,
 * so the substring accessors stay in range. Equality adds the two lengths to the parent's
 * comparison.
 */
package bgu.nlp.seg.vo;

public class SegmentedWord extends UnsegmentedWord {

	private int prefixLenght;
	private int suffixLength;

	/**
	 *@param word is the segmented word
	 */
	public SegmentedWord(Context context,int index, String word, int prefixLength0, int suffixLength0) {
		super( context, index, word);
		// For "abcd", prefix 1 with suffix 2 passes (base "b"), while prefix 2 with suffix 2 fails
		// because it leaves no base.
		if (prefixLength0 < 0 || suffixLength0 < 0 || prefixLength0+suffixLength0>=word.length()) {
			throw new IllegalArgumentException("prefixLength0 = "+prefixLength0+" , suffixLength0 = "+suffixLength0+" , wordLength = "+word.length()+" , word = "+word);
		}
		prefixLenght = prefixLength0;
		suffixLength = suffixLength0;
	}
	/**
	 *@param word is the original word whose context and index are taken
	 */
	public SegmentedWord(SegmentedWord word,String wordVariation,int prefixLength0,int suffixLength0) {
		this( word.context,  word.index,wordVariation,prefixLength0,suffixLength0);
	}
 
	public int getPrefixLenght() {
		return prefixLenght;
	}

	public String getPrefix() {
		int beginIndex=0;
		int endIndex=prefixLenght;
		String prefix=word.substring(beginIndex, endIndex);
		return prefix;
	}

	public int getSuffixLength() {
		return suffixLength;
	}

	public String getSuffix() {
		// For "abcd" with suffix 2 the suffix starts at 2 and is "cd"; suffix 0 gives an empty
		// string.
		int beginIndex=word.length()-suffixLength;
		String suffix=word.substring(beginIndex);
		return suffix;
	}


	public UnsegmentedWord getBaseWord() {
		String base=getBaseString();
		UnsegmentedWord result=new UnsegmentedWord(context,index, base);
		return result;
	}
	
	public String getBaseString() {
		String word=super.getWord();
		int endIndex=word.length()-suffixLength;
		// The base lies between the two cuts: "abcd" with prefix 1 and suffix 1 gives "bc".
		String base=word.substring(prefixLenght, endIndex);
		return base;
	}

	@Override
	public SegmentedWord segment(int prefixLength, int suffixLength) {
		// Cuts the same string again with new lengths and keeps this word's context and index; the
		// constructor rejects lengths that leave no base.
		SegmentedWord segmentedWord=new SegmentedWord(this,word,prefixLength,suffixLength);
		return segmentedWord;
	}

	public UnsegmentedWord unsegment() {
		UnsegmentedWord result=this;
		return result;
	}

	public boolean hasSegment() {
		// True when either length is positive; 0 and 0 means the whole word is the base.
		boolean result=(suffixLength+prefixLenght>0);
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		// Needs both the parent's check and equal lengths, so the same string cut differently is a
		// different word.
		if(super.equals(obj)&& obj instanceof SegmentedWord){
			SegmentedWord other=(SegmentedWord)obj;
			boolean result=other.prefixLenght==this.prefixLenght && other.suffixLength==this.suffixLength;
			return result;
		}
		return false;
	}
	
	@Override
	public String toString() {
		// "abcd" with prefix 1 and suffix 1 prints as [a+bc+d]; empty parts show as nothing
		// between the plus signs.
		String string="["+getPrefix()+"+"+getBaseString()+"+"+getSuffix()+"]";
		return string;
	}

}
