package bgu.nlp.seg.duck.context;

import bgu.nlp.seg.vo.Context;
import bgu.nlp.seg.vo.Word;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;

public class ContextGetter {

	private static final String CONTEXT_TYPE_PACKAGE = "bgu.nlp.seg.vo.";
	private static final String CONTEXT_TYPE_DEFAULT = "Text";
	private static final String CONTEXT_TYPE_PROPERTY = "contextType";

	private static final String CONTEXT_DATA_DEFAULT = "";
	private static final String CONTEXT_DATA_PROPERTY = "contextData";

	/**
	 * Try to get the context as supplied  by the system parameters.
	 * For how the context is supplied see the static variables in this class: 
	 * {@link  ContextGetter#CONTEXT_TYPE_PROPERTY}
	 * {@link  ContextGetter#CONTEXT_DATA_PROPERTY}
	 * 
	 * @return a Context 
	 * @throws ContextInstantiationException
	 */
	public static Context getContext() throws ContextInstantiationException {
		String contextType = System.getProperty(CONTEXT_TYPE_PROPERTY, CONTEXT_TYPE_DEFAULT);
		String contextData = System.getProperty(CONTEXT_DATA_PROPERTY, CONTEXT_DATA_DEFAULT);
		
		String className = CONTEXT_TYPE_PACKAGE + contextType;
		Context context = null;
		try {
			Class contextClass = Class.forName(className);
			@SuppressWarnings("unchecked")
			Constructor constructor = contextClass.getConstructor(new Class<?>[]{String.class});
			Object newInstance = constructor.newInstance(new Object[]{contextData});
			context = (Context) newInstance;
		} catch (Exception e) {
			throw new ContextInstantiationException(className, contextData, e);
		}
		return context; 
	}
	
	/**
	 * Get the context of the given word.
	 * @param word a segmented word
	 * @return the context of the word
	 */
	public static Context getContext(Word word) {
		Context context = word.getContext();
		return context;
	}

	/**
	 * Get the context of the first key of the given map.
	 * 
	 * @param segWordsMap a map, which it keys is a word from which a context can be extracted
	 * @return a context
	 * @throws ContextInstantiationException
	 */
	public static Context getContext(Map<? extends Word, ?> segWordsMap) throws ContextInstantiationException {
		if (segWordsMap == null || segWordsMap.size() <= 0) {
			throw new ContextInstantiationException(null, null, null);
		}
		Set<? extends Word> keySet = segWordsMap.keySet();
		Word word = keySet.iterator().next();
		Context context = getContext(word); 
		return context; 
	}
	
}
