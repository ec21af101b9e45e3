/*
 * Drives SearchActivity's full-text search over the sample content. A tap on the search button
 * starts a worker thread whose results reach the screen as tasks posted to the main looper. type
 * joins that thread so that every such task is queued, and a test then runs them one at a time or
 * all at once, which lets it see the count before the list fills. Tests cover the snippet
 * highlight and address, the text size on a dense screen, the messages for missing or short words,
 * back during a search, and the upgrade dialog a locked result raises, with network and purchases
 * set through FehrestActivityTest.network and BillingHelper.purchases.
 */
package ir.telbelio.khorshidesamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import billing.BillingHelper;

/** The full-text search screen, opened with the intent a dashboard's search button sends. */
public class SearchActivityTest extends AppTestCase {

	static SearchActivity open(int layoutStyle) {
		// Only the layout style varies; the other three settings stay at 2, 1 and 0.
		configure(2, layoutStyle, 1, 0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	/** Types the word, taps search and waits for the search thread, leaving its posts unrun. */
	static void type(SearchActivity activity, String word, boolean back) throws InterruptedException {
		activity.searchEdit.setText(word);
		// Threads alive before the click are recorded, so that only the ones the click starts are
		// joined.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		activity.searchButton.performClick();
		if (back)
			activity.onBackPressed();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.getName().startsWith("Thread-"))
				thread.join(10000);
	}

	static SearchActivity search(String word) throws InterruptedException {
		SearchActivity activity = open(1);
		type(activity, word, false);
		// idle runs every queued post, so the returned screen holds the finished results.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static CharSequence row(SearchActivity activity, int position) {
		View view = activity.adapter.getView(position, null, activity.resultList);
		return ((TextView) view.findViewById(R.id.item_search)).getText();
	}

	static int rowHolding(SearchActivity activity, String text) {
		// The loop has no upper bound, so the text must be present in some row.
		for (int i = 0;; i++)
			if (row(activity, i).toString().contains(text))
				return i;
	}

	@Test
	public void aWordInSeveralTextsListsHighlightedSnippetsWithAddresses() throws Exception {
		SearchActivity activity = open(3);
		type(activity, "light", false);
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		assertEquals(View.VISIBLE, activity.resultCountText.getVisibility());
		// At most 20 posts run one by one, stopping once the count text is filled; the progress
		// bar is still showing at that point, so the count arrives before the search finishes.
		for (int i = 0; i < 20 && activity.resultCountText.getText().length() == 0; i++)
			shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("9", activity.resultCountText.getText().toString());
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());

		// Running the remaining posts hides both views and shows the toast for 9 matches over 4
		// texts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
		assertEquals(View.INVISIBLE, activity.resultCountText.getVisibility());
		assertEquals("9 matches in 4 texts", ShadowToast.getTextOfLatestToast());
		assertEquals(9, activity.resultList.getAdapter().getCount());
		Spanned snippet = (Spanned) row(activity, rowHolding(activity, "one more light"));
		BackgroundColorSpan mark = snippet.getSpans(0, snippet.length(), BackgroundColorSpan.class)[0];
		assertEquals("light", snippet.subSequence(snippet.getSpanStart(mark), snippet.getSpanEnd(mark)).toString());
		assertTrue(Color.luminance(mark.getBackgroundColor()) > 0.6f); // dark text stays readable on it
		// Each snippet ends with a blank line and then its address, here the book and the text
		// title.
		assertTrue(snippet.toString().endsWith("\n\nBook/Prayer of light"));
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void aResultShowsTheDefaultSizeOnADenseScreen() throws Exception {
		SearchActivity activity = search("river");
		View view = activity.adapter.getView(0, null, activity.resultList);
		// getDimension gives pixels at xxhdpi density, the unit getTextSize returns. The expected
		// size lies a third of the way from min to max: with 12 and 30 it would be 18.
		float min = activity.getResources().getDimension(R.dimen.font_size_min);
		float max = activity.getResources().getDimension(R.dimen.font_size_max);
		assertEquals((max - min) / 3 + min, ((TextView) view.findViewById(R.id.item_search)).getTextSize(), 0.5f);
	}

	@Test
	public void aWordFoundNowhereAndTooShortWordsGiveTheirMessages() throws Exception {
		SearchActivity activity = search("zebra");
		assertEquals(activity.getString(R.string.search_not_find), ShadowToast.getTextOfLatestToast());
		// A one-letter word and an empty box give their messages with no search thread to wait
		// for.
		type(activity, "l", false);
		assertEquals(activity.getString(R.string.enter_word_with_min_two_character), ShadowToast.getTextOfLatestToast());
		type(activity, "", false);
		assertEquals(activity.getString(R.string.enter_word_for_search), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backDuringASearchStopsItAndClosesTheScreen() throws Exception {
		SearchActivity activity = open(2);
		type(activity, "light", true);
		// Running the leftover posts shows that back stopped the search: the screen is finishing,
		// the list stays empty and no toast appeared.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(0, activity.resultList.getAdapter().getCount());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aResultOpensItsPageOnceThenTheUpgradeDialogRunsUnpaid() throws Exception {
		SearchActivity activity = search("light");
		activity.resultList.performItemClick(null, rowHolding(activity, "one more light"), 0);
		// The match opens text 4 at page 3, 27 characters in, with the searched word passed along
		// for highlighting.
		Intent reading = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowTextActivity.class.getName(), reading.getComponent().getClassName());
		assertEquals(4, reading.getIntExtra("id", -1));
		assertEquals(3, reading.getIntExtra("pageNumber", -1));
		assertEquals(27, reading.getIntExtra("startIndex", -1));
		assertEquals("light", reading.getStringExtra("searchedWord"));

		// After that one free open, another result starts nothing and raises the upgrade dialog.
		activity.resultList.performItemClick(null, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The start-of-input delimiter makes next() return the whole asset; carriage returns and
		// outer whitespace are dropped on both sides before comparing.
		String upgradeText = new Scanner(activity.getAssets().open("font/maryam.ttf"), "UTF-8").useDelimiter("\\A").next();
		assertEquals(upgradeText.replace("\r", "").trim(), ((TextView) dialog.findViewById(R.id.title_update_ok_no)).getText().toString().trim());
		assertEquals(View.GONE, dialog.findViewById(R.id.price_3_btn).getVisibility()); // not wired here
		// price_2 only closes the dialog.
		dialog.findViewById(R.id.price_2_btn).performClick();
		assertFalse(dialog.isShowing());

		FehrestActivityTest.network(false);
		activity.resultList.performItemClick(null, 0, 0);
		// Without a network, price_1 leads to the not_connection message.
		ShadowDialog.getLatestDialog().findViewById(R.id.price_1_btn).performClick();
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_description);
		assertEquals(activity.getString(R.string.not_connection), message.getText().toString());

		FehrestActivityTest.network(true);
		activity.resultList.performItemClick(null, 0, 0);
		// With a network but no recorded purchase, the progress bar ends up gone and nothing
		// opens.
		ShadowDialog.getLatestDialog().findViewById(R.id.price_1_btn).performClick();
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aRecordedPurchaseOpensTheResult() throws Exception {
		// Recording this product id makes price_1 count as already bought.
		BillingHelper.purchases.add("motarjem");
		SearchActivity activity = search("light");
		activity.resultList.performItemClick(null, 0, 0);
		// Drops the intent from the first, free result.
		shadowOf(activity).getNextStartedActivity();
		activity.resultList.performItemClick(null, 1, 0);
		FehrestActivityTest.network(true);
		ShadowDialog.getLatestDialog().findViewById(R.id.price_1_btn).performClick();
		assertEquals(ShowTextActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The bought result opens ShowTextActivity and shows a thank_you alert.
		assertEquals(activity.getString(R.string.thank_you), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
