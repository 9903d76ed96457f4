package bgu.nlp.seg.vo;

import java.util.StringTokenizer;

public class StringUtil {

	/**
	 * @param text
	 *            assert: text != null
	 * @param index
	 *            1,2,3..., assert: index>0
	 * @return the token at the given position
	 * @throws ContextIndexOutOfBounds
	 */
	public static String getToken(String text, int index) throws ContextIndexOutOfBounds {
		if (text == null) {
			throw new IllegalArgumentException("text = " + text);
		}
		if (index <= 0) {
			throw new IllegalArgumentException("index = " + index);
		}
		String token = null;
		int tokenIndex = 0;
		StringTokenizer st = new StringTokenizer(text, Context.DELIM);
		while (st.hasMoreTokens() && tokenIndex < index) {
			token = st.nextToken();
			tokenIndex++;
		}
		if (tokenIndex < index)
			throw new ContextIndexOutOfBounds(text, index);
		return token;
	}
}
