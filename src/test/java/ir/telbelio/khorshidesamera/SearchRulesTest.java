package ir.telbelio.khorshidesamera;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** The rules the full-text search rests on, on the sample content. */
public class SearchRulesTest extends AppTestCase {

	static Object texts(String word) throws Exception {
		return new HashSet<Object>(SearchActivityTest.search(word).bookIds);
	}

	@Test
	public void footnoteBlocksAndImageLinesAreNotSearched() throws Exception {
		// "patient" is in text 4's footnote block and in the footnotes record 10
		assertEquals(new HashSet<Object>(Arrays.asList(10)), texts("patient"));
		// "images" is only on text 4's image line
		assertEquals(new HashSet<Object>(), texts("images"));
	}

	@Test
	public void everyMatchOnAPageIsCountedAndTheCountsPerTextAddUp() throws Exception {
		SearchActivity activity = SearchActivityTest.search("light");
		assertEquals(Integer.valueOf(4), activity.matchCounts.get(0)); // text 4, page 1
		Map<Object, Integer> perText = new TreeMap<>();
		int sum = 0;
		for (int i = 0; i < activity.pageIds.size(); i++) {
			perText.merge(activity.pageIds.get(i), (Integer) activity.matchCounts.get(i), Integer::sum);
			sum += (Integer) activity.matchCounts.get(i);
		}
		assertEquals("{4=5, 5=1, 6=2, 12=1}", perText.toString());
		assertEquals(activity.starts.size(), sum);
		assertEquals(sum, activity.matchPageIds.size());
	}

	@Test
	public void arabicAndPersianLetterFormsMatchEachOther() throws Exception {
		HashSet<Object> both = new HashSet<Object>(Arrays.asList(7, 8));
		assertEquals(both, texts("\u0643\u0631\u064A\u0645")); // Arabic kaf and yeh
		assertEquals(both, texts("\u06A9\u0631\u06CC\u0645")); // Persian keheh and yeh
		assertEquals(both, texts("\u064A\u0643"));
	}
}
