/*
 * Opens ShowTextActivity in touch mode, with extras such as id, pageNumber, startIndex and
 * searchedWord or with the exact intent a FourShabakeeiDashboardActivity view sends. It checks the
 * page lines in each layout style, search highlighting and scrolling, footnote links, font and
 * size settings, favourite and note state read back through DatabaseHelper, sharing, the settings
 * drawer and the about text. Every open and click is followed by one second of main-looper time,
 * so posts delayed up to then have run before the asserts. Helpers read a visible row by adapter
 * position, its first background-coloured span, its typeface file and a button's drawable, and
 * click returns the latest toast.
 */
package ir.telbelio.khorshidesamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.adapters.DatabaseHelper;
import dashboards.FourShabakeeiDashboardActivity;

/** The reading screen, opened with the intent a dashboard, the contents list or a search result sends. */
public class ShowTextActivityTest extends AppTestCase {
	// Text 4 of assets/content.sql: page 1 has markers, refs (1) (2), an image line and a footnote block
	static final int PRAYER = 4;

	static ShowTextActivity open(Intent extras) {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as on a phone
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowTextActivity.class).putExtras(extras);
		ShowTextActivity activity = Robolectric.buildActivity(ShowTextActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	/** What the shipped dashboard sends when its view is tapped. */
	static Intent fromDashboard(int viewId) {
		// A real dashboard is built and its view clicked, so the extras are whatever that
		// dashboard sends; the class check fails early if the view leads elsewhere.
		Activity dashboard = Robolectric.buildActivity(FourShabakeeiDashboardActivity.class).setup().get();
		click(dashboard.findViewById(viewId));
		Intent sent = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(ShowTextActivity.class.getName(), sent.getComponent().getClassName());
		return sent;
	}

	static ShowTextActivity open(int id) {
		return open(new Intent().putExtra("id", id));
	}

	static void idle() {
		// The paused main looper runs nothing on its own; advancing its clock by one second runs
		// tasks posted now or delayed up to that point.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static TextView row(ShowTextActivity activity, int position) {
		// getChildAt counts laid-out children, not adapter positions, so the first visible
		// position is subtracted; a row off screen gives null.
		return (TextView) activity.listView.getChildAt(position - activity.listView.getFirstVisiblePosition());
	}

	static String highlighted(TextView row) {
		Spanned text = (Spanned) row.getText();
		BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
		// Only the first BackgroundColorSpan is read, and a row with no such span gives an empty
		// string.
		return spans.length == 0 ? "" : text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
	}

	static String font(TextView row) {
		// The legacy typeface shadow keeps the asset path the typeface was made from, such as
		// "font/BNazanin.ttf".
		return ((ShadowLegacyTypeface) Shadow.extract(row.getTypeface())).getFontDescription().getFamilyName();
	}

	static int image(ImageView button) {
		// Returns the resource id the drawable was created from, so images are compared by id.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	static String click(View view) {
		view.performClick();
		idle();
		// This is the test's latest toast, which may come from an earlier action if this click
		// shows none.
		return ShadowToast.getTextOfLatestToast();
	}

	static String sharedText(ShowTextActivity activity) {
		// Sharing goes through a chooser, and the text sits in the wrapped intent's EXTRA_TEXT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void leafShowsTitleAndPageLinesInTheConfiguredLayoutStyle() {
		int[] lists = {R.id.list_show_text_show_text_simple, R.id.list_show_text_show_text_half_circular,
				R.id.list_show_text_show_text_three_piece};
		for (int style = 1; style <= 3; style++) {
			// Each layout style from 1 to 3 must put the page in its own list, lists[style - 1];
			// the title, the seven lines, the BNazanin font and the hidden like button stay the
			// same.
			configure(2, style, 1, 0);
			ShowTextActivity activity = open(fromDashboard(R.id.button_3_btn_four_shabakeei_dashboard));
			assertEquals(activity.findViewById(lists[style - 1]), activity.listView);
			assertEquals("Prayer of light", activity.titleView.getText().toString());
			assertEquals(7, activity.listView.getAdapter().getCount());
			assertEquals("In the name of the light", row(activity, 0).getText().toString());
			assertEquals("font/BNazanin.ttf", font(row(activity, 0)));
			assertEquals(View.GONE, activity.likeButton.getVisibility());
		}
		// pageNumber 2 opens the second page of the same text.
		ShowTextActivity second = open(new Intent().putExtra("id", PRAYER).putExtra("pageNumber", 2));
		assertEquals("The second page begins here", row(second, 0).getText().toString());
	}

	@Test
	@Config(qualifiers = "h160dp")
	public void searchResultOpensItsPageScrolledToTheHighlightedWord() {
		// startIndex counts in the page text as the search screen builds it: markers and image line out
		String before = "In the name of the light\r\nThe light of the morning comes over the hills(1)\r\n"
				+ "Every window holds a little light, and the light stays\r\nThe road is long and the heart is ";
		// Each \r\n counts as two characters in startIndex; the word's row, 4, must be first
		// visible and be the only one highlighted.
		ShowTextActivity activity = open(new Intent().putExtra("id", PRAYER).putExtra("pageNumber", 1)
				.putExtra("startIndex", before.length()).putExtra("searchedWord", "quiet"));
		assertEquals(4, activity.listView.getFirstVisiblePosition());
		assertEquals("quiet", highlighted(row(activity, 4)));
		assertEquals("", highlighted(row(activity, 5)));
	}

	@Test
	public void tappingAFootnoteReferenceShowsThatFootnote() {
		ShowTextActivity activity = open(PRAYER);
		TextView line = row(activity, 4);
		Spanned text = (Spanned) line.getText();
		ClickableSpan[] refs = text.getSpans(0, text.length(), ClickableSpan.class);
		// Row 4 holds exactly one clickable reference, "(2)", and calling its onClick directly
		// needs no touch position.
		assertEquals(1, refs.length);
		assertEquals("(2)", text.subSequence(text.getSpanStart(refs[0]), text.getSpanEnd(refs[0])).toString());
		refs[0].onClick(line);
		idle();
		TextView footnote = ShadowDialog.getLatestDialog().findViewById(R.id.pavaraghi_text);
		// The dialog shows footnote 2 with its number in square brackets.
		assertEquals("[2] A quiet heart is a patient heart.", footnote.getText().toString());
	}

	@Test
	@Config(qualifiers = "h160dp")
	public void inPageSearchHighlightsScrollsAndExplains() {
		ShowTextActivity activity = open(PRAYER);
		// The first search click only reveals the field and the close button; a second click, with
		// text, searches.
		assertEquals(View.INVISIBLE, activity.searchField.getVisibility());
		click(activity.searchButton);
		assertEquals(View.VISIBLE, activity.searchField.getVisibility());
		assertEquals(View.VISIBLE, activity.closeButton.getVisibility());

		activity.searchField.setText("quiet");
		click(activity.searchButton);
		assertEquals(4, activity.listView.getFirstVisiblePosition());
		assertEquals("quiet", highlighted(row(activity, 4)));

		Object[][] cases = {{"river", R.string.search_not_find}, {"l", R.string.enter_word_with_min_two_character},
				{"", R.string.enter_word_for_search}};
		for (Object[] c : cases) {
			activity.searchField.setText((String) c[0]);
			// Each failing word gives its own message and clears the earlier "quiet" highlight
			// from row 4.
			assertEquals(activity.getString((Integer) c[1]), click(activity.searchButton));
			assertEquals("", highlighted(row(activity, 4)));
		}

		// Closing hides the field and shows the title again.
		click(activity.closeButton);
		assertEquals(View.INVISIBLE, activity.searchField.getVisibility());
		assertEquals(View.VISIBLE, activity.titleView.getVisibility());
	}

	@Test
	public void changeFontOffersFourFontsAndRedrawsInTheChosenOne() {
		ShowTextActivity activity = open(PRAYER);
		click(activity.changeFontButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] faces = {R.id.font_1_face, R.id.font_2_face, R.id.font_3_face, R.id.font_4_face};
		String[] names = {"Roya", "Nazanin", "Yagut", "Yekan"};
		for (int i = 0; i < 4; i++)
			assertEquals(names[i], ((TextView) dialog.findViewById(faces[i])).getText().toString());
		click(dialog.findViewById(R.id.font_4_face));
		// Only the file name is stored; the redrawn row uses that same file under font/.
		assertEquals("BYekan.ttf", activity.prefs.getString("font_style", ""));
		assertEquals("font/BYekan.ttf", font(row(activity, 0)));
	}

	@Test
	public void sizeBarStoresTheSizeAndRedraws() {
		ShowTextActivity activity = open(PRAYER);
		// Size follows the bar as progress plus 12: progress 8 gives 20, and 18 gives 30.
		assertEquals(20f, row(activity, 0).getTextSize(), 0.01f);
		SeekBar bar = activity.findViewById(R.id.change_size_seekbar);
		assertEquals(24, bar.getMax());
		assertEquals(8, bar.getProgress());
		bar.setProgress(18);
		// setProgress from code is followed by a cancelled touch before the size is checked, and
		// the size is stored as the string "30".
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		idle();
		assertEquals("30", activity.prefs.getString("font_size", ""));
		assertEquals(30f, row(activity, 0).getTextSize(), 0.01f);
	}

	@Test
	public void favouriteTogglesWithImageAndMessageButNotOnTheAboutText() {
		ShowTextActivity activity = open(PRAYER);
		assertEquals(R.drawable.btn_un_favorited, image(activity.favoriteButton));
		assertEquals(activity.getString(R.string.favorited), click(activity.favoriteButton));
		assertEquals(R.drawable.btn_favorited, image(activity.favoriteButton));
		// Favourite status reads 2 when set and 0 when cleared.
		assertEquals(2, DatabaseHelper.getFavoriteStatus(PRAYER));
		assertEquals(activity.getString(R.string.un_favorited), click(activity.favoriteButton));
		assertEquals(R.drawable.btn_un_favorited, image(activity.favoriteButton));
		assertEquals(0, DatabaseHelper.getFavoriteStatus(PRAYER));

		// id -2 with a title opens the about text, where favouriting is refused with
		// un_active_favorite.
		ShowTextActivity about = open(new Intent().putExtra("id", -2).putExtra("title", "About"));
		assertEquals(activity.getString(R.string.un_active_favorite), click(about.favoriteButton));
	}

	@Test
	public void noteDialogSavesUpdatesKeepsAndDeletes() {
		ShowTextActivity activity = open(PRAYER);
		// text typed, message, note stored afterwards, note button image
		Object[][] steps = {{"  ", R.string.not_insert_note, "", R.drawable.btn_note},
				{"first", R.string.insert_note, "first", R.drawable.btn_noted},
				{"first", R.string.not_change_note, "first", R.drawable.btn_noted},
				{"second", R.string.update_note, "second", R.drawable.btn_noted},
				{"", R.string.delete_note, "", R.drawable.btn_note}};
		// Each step opens a fresh note dialog: whitespace alone is not saved, the same text again
		// reports no change, new text updates and empty text deletes; the button shows btn_noted
		// while a note exists.
		for (Object[] step : steps) {
			click(activity.noteButton);
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.note_edt)).setText((String) step[0]);
			assertEquals(activity.getString((Integer) step[1]), click(dialog.findViewById(R.id.save_btn)));
			assertFalse(dialog.isShowing());
			assertEquals(step[2], DatabaseHelper.getNote(PRAYER));
			assertEquals(step[3], image(activity.noteButton));
		}
	}

	@Test
	public void shareSendsPageTextWithTitleReferencedFootnotesAndSource() {
		ShowTextActivity activity = open(PRAYER);
		click(activity.shareButton);
		String text = sharedText(activity);
		// The shared text starts with the title and then the page lines, drops the # markers,
		// lists only the footnotes the page refers to, [1] and [2] here, and ends with a Source
		// line and a link.
		assertTrue(text, text.startsWith("Prayer of light\nIn the name of the light\n"));
		assertFalse(text, text.contains("#"));
		assertTrue(text, text.contains("\n__________________\nFootnotes:\n[1] The first note, as the old books say.\n"
				+ "[2] A quiet heart is a patient heart.\nSource: Khorshid-e Samera\nhttp://"));
		assertFalse(text, text.contains("[3]"));

		// a long press on a line shares too, with the last footnote when the page refers to it
		ShowTextActivity night = open(9);
		// Row 1 of text 9 refers to footnote 3, so that footnote is added.
		row(night, 1).performLongClick();
		text = sharedText(night);
		assertTrue(text, text.startsWith("Night reading\nThe night is long and calm(3)\nRead a page before sleep\n"));
		assertTrue(text, text.contains("Footnotes:\n[3] Rest comes after work.\nSource: "));
	}

	@Test
	public void settingsButtonAndMenuKeyOpenAndCloseTheDrawer() {
		ShowTextActivity activity = open(PRAYER);
		SlidingDrawer drawer = activity.findViewById(R.id.setting_sliding_drawer);
		// The settings button toggles the drawer; a menu key down and up pair toggles it too,
		// first opening it and then closing it.
		assertFalse(drawer.isOpened());
		click(activity.settingsButton);
		assertTrue(drawer.isOpened());
		click(activity.settingsButton);
		assertFalse(drawer.isOpened());
		for (boolean opened : new boolean[] {true, false}) {
			View decor = activity.getWindow().getDecorView();
			decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
			decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
			idle();
			assertEquals(opened, drawer.isOpened());
		}
	}

	@Test
	public void aboutShowsTheAboutLinesWithoutConfiguration() {
		// The about button opens the about lines under the about string as title, and no line
		// shows the &&& of the configuration.
		ShowTextActivity activity = open(fromDashboard(R.id.about_btn_four_shabakeei_dashboard));
		assertEquals(activity.getString(R.string.about), activity.titleView.getText().toString());
		assertEquals(4, activity.listView.getAdapter().getCount());
		assertEquals("Khorshid-e Samera", row(activity, 0).getText().toString());
		for (int i = 0; i < 4; i++)
			assertFalse(row(activity, i).getText().toString().contains("&&&"));
	}
}
