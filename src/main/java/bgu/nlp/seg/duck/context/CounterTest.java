/*
 * Checks prefix-variation counting over one fixed sentence set. Both tests expand
 * ExampleConstants.WORD_KSHHASHMESH into every prefix segmentation using the shared prefix list.
 * Each test then counts those forms in the shared TEXT. One test compares per-segmentation totals
 * and the other compares raw per-string counters, each against the expected toString output.
 */
package bgu.nlp.seg.duck.context;

import bgu.nlp.seg.ExampleConstants;
import bgu.nlp.seg.duck.variation.PrefixParser;
import bgu.nlp.seg.vo.SegmentedWord;
import bgu.nlp.seg.vo.Text;
import bgu.nlp.utils.FileUtils;

import java.util.Collection;
import java.util.Map;

import junit.framework.TestCase;

public class CounterTest extends TestCase {
    /**
     * Loaded once when the class is initialised, from a path relative to the working directory, so
     * tests must run from the project root.
     */
    private static final Collection<String> ALL_PREFIXES = FileUtils.readFileWithoutComments("etc/he/ALL_PREFIXES.txt");

    /**
     * The corpus the counts are taken from; TEXT wraps it once and both tests share that instance.
     */
    private static final String TEXT_STRING = "כאשר שב שמשון ברד השמש. הביט והשמש שמח. כי כשהשמש בשמיים שמש גם בלב.";

    private static final Text TEXT = new Text(TEXT_STRING);

    public void testCountGlobal() {
        Map<SegmentedWord, Collection<SegmentedWord>> wordsByPrefix = PrefixParser.allPrefixCombination(
                ExampleConstants.WORD_KSHHASHMESH, ALL_PREFIXES);

        // For each segmentation key, count holds the appearances of each of its variations;
        // sumTotal receives null past prefix counts, so the expected totals come from this text
        // alone.
        Map<SegmentedWord, Map<SegmentedWord, Integer>> count = Counter.count(wordsByPrefix, TEXT);
        Map<SegmentedWord, Double> sumTotal = new SumVariationsAmount().sumTotal(count, null);

        String actual = sumTotal.toString();
        String expected = "{[+כשהשמש+]=1.0, [כש+השמש+]=3.0, [כשה+שמש+]=4.0}";
        assertEquals(expected, actual);
    }

    public void testCountCounter() {
        Map<SegmentedWord, Collection<SegmentedWord>> wordsByPrefix = PrefixParser.allPrefixCombination(
                ExampleConstants.WORD_KSHHASHMESH, ALL_PREFIXES);

        // One counter per candidate surface string; countInContext updates this same map in place,
        // so it is both input and result.
        Map<String, Integer> counters = Counter.prepareCounters(wordsByPrefix);

        Counter.countInContext(counters, TEXT);

        String actual = counters.toString();
        String expected = "{כשההשמש=0, שמהשמש=0, ושמכשהשמש=0, כשמהשמש=0, כששמש=0, וכשהשמש=0, שהשמש=0, ושכשמשמש=0, מהשמש=0, וכשכשהשמש=0, וכשמכשהשמש=0, משמש=0, והשמש=1, שההשמש=0, ושהכשהשמש=0, שכשההשמש=0, שכשהשמש=0, השמש=1, ושכשהכשהשמש=0, הכשהשמש=0, ושכשהשמש=0, ושכשמכשהשמש=0, ושההשמש=0, מכשהשמש=0, ההשמש=0, ששמש=0, שכשמכשהשמש=0, ושכשההשמש=0, וההשמש=0, וששמש=0, שמשמש=0, שכשהכשהשמש=0, ושמשמש=0, ושמהשמש=0, כשמשמש=0, ושכשכשהשמש=0, ושמש=0, שכשמשמש=0, שהכשהשמש=0, ושכששמש=0, שכשכשהשמש=0, וכשמהשמש=0, כשכשהשמש=0, ושכשמהשמש=0, ומהשמש=0, וכשההשמש=0, ומשמש=0, וכשהכשהשמש=0, שמש=1, שכששמש=0, שכשמהשמש=0, וכשמשמש=0, וכששמש=0, ושהשמש=0, והכשהשמש=0, כשמכשהשמש=0, ומכשהשמש=0, כשהשמש=1, שמכשהשמש=0, כשהכשהשמש=0}";
        // The counts are written out before the assertion, so they are kept for inspection even
        // when the comparison fails.
        FileUtils.writeFile("target/count.txt", actual);

        assertEquals(expected, actual);
    }
}
