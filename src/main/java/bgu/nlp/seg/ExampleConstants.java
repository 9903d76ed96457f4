package bgu.nlp.seg;

import bgu.nlp.seg.vo.Sentence;
import bgu.nlp.seg.vo.UnsegmentedWord;

/**
 * Words used as examples by the tests.
 */
public class ExampleConstants {

	/** כשהשמש, "when the sun", the second word of its sentence. */
	public static final UnsegmentedWord WORD_KSHHASHMESH = new UnsegmentedWord(new Sentence("כי כשהשמש זורחת"), 2, "כשהשמש");
}
