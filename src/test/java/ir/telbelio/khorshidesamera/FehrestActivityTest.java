/*
 * Drives FehrestActivity under Robolectric with an intent whose int "id" extra picks a node of the
 * sample content. It checks the child list, the in-place search and its highlight, taps that open
 * a nested list or ShowTextActivity, and the price dialog a locked row raises. The static helpers
 * open the screen, render one row through the adapter, tap a position, set the shadowed active
 * network to Wi-Fi or none, and summarise the next started intent; SearchActivityTest reuses
 * network. Purchase state comes from BillingHelper.purchases and the stored PERIMIUM preference,
 * so in the last two tests the order of taps matters.
 */
package ir.telbelio.khorshidesamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.adapters.DatabaseHelper;
import billing.BillingHelper;

/** The contents screen, opened with the intent a dashboard item with children sends. */
public class FehrestActivityTest extends AppTestCase {

	static FehrestActivity open(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FehrestActivity.class).putExtra("id", id);
		// setup() takes the activity through create, start and resume, so its views and list
		// adapter are ready when it is returned.
		return Robolectric.buildActivity(FehrestActivity.class, intent).setup().get();
	}

	static ListView list(FehrestActivity activity) {
		return (ListView) activity.findViewById(R.id.fehrest_list);
	}

	static CharSequence row(FehrestActivity activity, int position) {
		ListView list = list(activity);
		// Building the row through getView with no view to recycle works for any position, laid
		// out or not, and keeps the spans the adapter set on the text.
		View view = list.getAdapter().getView(position, null, list);
		return ((TextView) view.findViewById(R.id.fehrest_list_text)).getText();
	}

	static void tap(FehrestActivity activity, int position) {
		// A null view and id 0 go to the click listener, so only the position chooses the row.
		list(activity).performItemClick(null, position, 0);
	}

	static void network(boolean wifi) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// true installs a connected TYPE_WIFI NetworkInfo and false installs null, which the
		// screens read as no connection; the setting holds until the next call.
		shadowOf(cm).setActiveNetworkInfo(wifi ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	static String startedId(FehrestActivity activity) {
		// getNextStartedActivity removes the intent it returns, so each call sees only what was
		// started since the previous one.
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Gives, for example, ".ShowTextActivity:11": the class name relative to the package, then
		// the id extra, or -1 when it is missing.
		return next == null ? null : next.getComponent().getShortClassName() + ":" + next.getIntExtra("id", -1);
	}

	@Test
	public void listsTheChildrenByTitle() {
		FehrestActivity activity = open(2);
		assertEquals("Part one", activity.pageTitle.getText().toString());
		assertEquals(3, list(activity).getAdapter().getCount());
		assertEquals("Chapter one", row(activity, 0).toString());
		assertEquals("Chapter three", row(activity, 2).toString());
	}

	@Test
	public void searchFiltersTheseChildrenAndCloseRestores() {
		FehrestActivity activity = open(2);
		activity.searchButton.performClick();
		assertEquals(View.VISIBLE, activity.searchBox.getVisibility());
		assertEquals(View.INVISIBLE, activity.pageTitle.getVisibility());

		// Chapter_two (id 15) under Part_two is not among these children; a space stands for "_"
		activity.searchBox.setText("Chapter two");
		// Of the three children only one title matches, even though a row with the same words sits
		// under another part.
		assertEquals(1, list(activity).getAdapter().getCount());
		Spanned title = (Spanned) row(activity, 0);
		// The span runs from 0 to 11, the full length of "Chapter two", so a match covering the
		// whole title is coloured end to end.
		ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
		assertEquals(0, title.getSpanStart(span));
		assertEquals(11, title.getSpanEnd(span));

		// A second tap on the search button acts as close: it empties the box, brings the title
		// back and restores all three rows.
		activity.searchButton.performClick();
		assertEquals("", activity.searchBox.getText().toString());
		assertEquals(View.INVISIBLE, activity.searchBox.getVisibility());
		assertEquals(View.VISIBLE, activity.pageTitle.getVisibility());
		assertEquals(3, list(activity).getAdapter().getCount());
	}

	@Test
	public void aTitleWithALeadingSpaceHighlightsItsMatch() {
		// The title of row 13 is rewritten in the database before the screen opens, so the adapter
		// loads it with the leading space; a span shifted by that character would mark text other
		// than "three".
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.execSQL("UPDATE content SET Title = ' Chapter_three' WHERE id = 13");
		FehrestActivity activity = open(2);
		activity.searchButton.performClick();
		activity.searchBox.setText("three");
		Spanned title = (Spanned) row(activity, 0);
		ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
		assertEquals("three", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());
	}

	@Test
	public void aChildWithChildrenOpensAnotherContentsScreen() {
		FehrestActivity activity = open(3);
		// The second child of node 3 has children of its own, so the tap starts another
		// FehrestActivity, which the test then builds from that intent.
		tap(activity, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FehrestActivity.class.getName(), next.getComponent().getClassName());
		FehrestActivity child = Robolectric.buildActivity(FehrestActivity.class, next).setup().get();
		assertEquals("Section one", row(child, 0).toString());
		assertEquals(2, list(child).getAdapter().getCount());
	}

	@Test
	public void theListLeavesOutTheLastRowOfTheTopListInModeOnly() {
		configure(2, 1, 1, 1);
		FehrestActivity top = open(1);
		// With the last configure value at 1 the top list (node 1) shows 8 rows; searching and
		// then clearing the search keep that limit, while nodes 2 and 11 keep their full counts.
		assertEquals(8, list(top).getAdapter().getCount());
		top.searchButton.performClick();
		top.searchBox.setText("Foot");
		assertEquals(1, list(top).getAdapter().getCount());
		top.searchBox.setText("zzz"); // no title holds it: an empty result, never read
		assertEquals(0, list(top).getAdapter().getCount());
		top.searchBox.setText("");
		assertEquals(8, list(top).getAdapter().getCount());
		assertEquals(3, list(open(2)).getAdapter().getCount());
		assertEquals(0, list(open(11)).getAdapter().getCount()); // a part with no rows
		// With the value back at 0 the top list shows all 9 rows, one more than with 1.
		configure(2, 1, 1, 0);
		assertEquals(9, list(open(1)).getAdapter().getCount());
	}

	@Test
	public void aLeafOpensOnceThenThePricesRunUnpaid() {
		configure(2, 1, 1, 1); // the mode setting passes no check
		FehrestActivity activity = open(2);
		// The first leaf opens at once as ShowTextActivity with id 11.
		tap(activity, 0);
		assertEquals(".ShowTextActivity:11", startedId(activity));

		tap(activity, 1);
		// The second leaf starts nothing and instead raises the price dialog with all three price
		// buttons shown.
		assertNull(startedId(activity));
		Dialog prices = ShadowDialog.getLatestDialog();
		for (int id : new int[] {R.id.price_1_btn, R.id.price_2_btn, R.id.price_3_btn})
			assertEquals(View.VISIBLE, prices.findViewById(id).getVisibility());

		network(false);
		// Without a network a price button closes the price dialog and opens one whose description
		// reads not_connection.
		prices.findViewById(R.id.price_1_btn).performClick();
		assertFalse(prices.isShowing());
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_description);
		assertEquals(activity.getString(R.string.not_connection), message.getText().toString());

		network(true);
		tap(activity, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.price_2_btn).performClick();
		activity.onActivityResult(1, Activity.RESULT_CANCELED, null); // the store's answer goes to billing
		// A cancelled store result hides the loading bar, opens nothing and leaves PERIMIUM false.
		assertEquals(View.GONE, activity.loadingBar.getVisibility());
		assertNull(startedId(activity));
		assertFalse(activity.preferences.getBoolean("PERIMIUM", false));
	}

	@Test
	public void aRecordedPurchaseOpensTheLeafAndIsRemembered() {
		// Recording this product id before the screen opens makes a price button count as already
		// bought.
		BillingHelper.purchases.add("niyazmandihayejensi2500");
		FehrestActivity activity = open(2);
		tap(activity, 0);
		// Discards the intent from the free first tap, so the next check sees only the purchase's.
		startedId(activity);
		tap(activity, 1);
		network(true);
		ShadowDialog.getLatestDialog().findViewById(R.id.price_3_btn).performClick();
		assertEquals(".ShowTextActivity:12", startedId(activity));
		// The purchase opens id 12 and is stored as PERIMIUM true in the default preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PERIMIUM", false));

		// A new screen reads that flag, so the third and second leaves (ids 13 and 12) open with
		// no dialog.
		FehrestActivity again = open(2);
		tap(again, 2);
		assertEquals(".ShowTextActivity:13", startedId(again));
		tap(again, 1);
		assertEquals(".ShowTextActivity:12", startedId(again));
	}
}
