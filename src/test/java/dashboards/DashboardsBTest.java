/*
 * Robolectric tests that drive five dashboard activities through their buttons and check which
 * screen each click starts and with which "id" extra. Every activity is built only after configure
 * has written the dashboard number, layout style, sound and mode, because the screens read these
 * values when they are created. The DASHBOARDS rows feed the store, comment and last-read checks
 * across all five dashboards. The per-dashboard tests cover item buttons, the about page, sound,
 * and mode 1, which hides tools and gives the item buttons other jobs. Connectivity, toasts and
 * dialogs are faked or read through Robolectric shadows.
 */
package dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ir.telbelio.khorshidesamera.AppTestCase;
import ir.telbelio.khorshidesamera.FavoritesActivity;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.NotesActivity;
import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.SearchActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

/**
 * SixShabakeei, SixAmoudi, SixCircular, TreeAmoudi and EightAmoudi on the sample content: root 1
 * has the children 2 and 3 (with children of their own), then the leaves 4..9.
 */
public class DashboardsBTest extends AppTestCase {
	/**
	 * Dashboard number, class, last-read button, store button, comment button (SixCircular numbers
	 * its views).
	 */
	private static final Object[][] DASHBOARDS = {
		{8, SixShabakeeiDashboardActivity.class, R.id.end_page_btn_six_shabakeei_dashboard, R.id.store_btn_six_shabakeei_dashboard,
				R.id.send_message_btn_six_shabakeei_dashboard},
		{9, SixAmoudiDashboardActivity.class, R.id.end_page_btn_six_amoudi_dashboard, R.id.store_btn_six_amoudi_dashboard,
				R.id.send_message_btn_six_amoudi_dashboard},
		{10, SixCircularDashboardActivity.class, 11, 13, 14},
		{11, TreeAmoudiDashboardActivity.class, R.id.end_page_btn_tree_amoudi_dashboard, R.id.store_btn_tree_amoudi_dashboard,
				R.id.send_comment_btn_tree_amoudi_dashboard},
		{12, EightAmoudiDashboardActivity.class, R.id.end_page_btn_eight_amoudi_dashboard, R.id.store_btn_eight_amoudi_dashboard,
				R.id.send_message_btn_eight_amoudi_dashboard},
	};

	/**
	 * Fixes the layout style and sound at 1, so every dashboard opened here creates its music
	 * player. setup() runs create, start and resume, so the returned activity already has its
	 * click listeners wired.
	 */
	private static <T extends Activity> T open(int dashboard, int mode, Class<T> type) {
		configure(dashboard, 1, 1, mode);
		return Robolectric.buildActivity(type).setup().get();
	}

	/**
	 * Returns the intent the click started, or null if it started nothing. getNextStartedActivity
	 * removes the intent it returns, so each call sees only starts made since the previous call.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Integer.MIN_VALUE as the default makes a missing "id" extra fail, instead of matching a real
	 * id such as -2.
	 */
	private static void assertOpens(Class<?> screen, int id, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(id, intent.getIntExtra("id", Integer.MIN_VALUE));
	}

	private static void setNetwork(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline and a connected Wi-Fi NetworkInfo reads as
		// online. The setting is application-wide, so it also applies to activities built later in
		// the same test.
		shadowOf(manager).setActiveNetworkInfo(!connected ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Reads the message of the most recent dialog, where the dashboards show the no-connection
	 * notice. It throws if no dialog has been shown.
	 */
	private static String latestDialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_description)).getText().toString();
	}

	@Test
	public void sixShabakeeiOpensItemsAndSharesTheApp() {
		SixShabakeeiDashboardActivity a = open(8, 0, SixShabakeeiDashboardActivity.class);
		// Following the sample content, button n maps to item n + 1. Button 1 reaches item 2,
		// which has children, so the list screen opens; button 3 reaches leaf 4, so the reading
		// screen opens.
		assertOpens(FehrestActivity.class, 2, click(a, R.id.button_1_btn_six_shabakeei_dashboard));
		assertOpens(ShowTextActivity.class, 4, click(a, R.id.button_3_btn_six_shabakeei_dashboard));
		// App sharing starts a chooser, so the ACTION_SEND_MULTIPLE intent is read from its
		// EXTRA_INTENT.
		Intent chooser = click(a, R.id.app_share_btn_six_shabakeei_dashboard);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND_MULTIPLE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void sixAmoudiOpensItemsAndAbout() {
		SixAmoudiDashboardActivity a = open(9, 0, SixAmoudiDashboardActivity.class);
		assertOpens(FehrestActivity.class, 3, click(a, R.id.button_2_btn_six_amoudi_dashboard));
		assertOpens(ShowTextActivity.class, 7, click(a, R.id.button_6_btn_six_amoudi_dashboard));
		// About opens the reading screen with id -2 rather than a content id.
		assertOpens(ShowTextActivity.class, -2, click(a, R.id.about_btn_six_amoudi_dashboard));
	}

	@Test
	public void sixCircularOpensItemsAndNotes() {
		SixCircularDashboardActivity a = open(10, 0, SixCircularDashboardActivity.class);
		// SixCircular views carry plain numeric ids: view 2 opens item 2, view 5 opens leaf 5 and
		// view 10 opens notes.
		assertOpens(FehrestActivity.class, 2, click(a, 2));
		assertOpens(ShowTextActivity.class, 5, click(a, 5));
		assertEquals(NotesActivity.class.getName(), click(a, 10).getComponent().getClassName());
	}

	@Test
	public void treeAmoudiOpensItemsAndTheAppPage() {
		TreeAmoudiDashboardActivity a = open(11, 0, TreeAmoudiDashboardActivity.class);
		assertOpens(FehrestActivity.class, 3, click(a, R.id.button_2_btn_tree_amoudi_dashboard));
		assertOpens(ShowTextActivity.class, 4, click(a, R.id.button_3_btn_tree_amoudi_dashboard));
		// The comment button starts ACTION_EDIT with data that contains the app's package name.
		Intent page = click(a, R.id.send_comment_btn_tree_amoudi_dashboard);
		assertEquals(Intent.ACTION_EDIT, page.getAction());
		assertTrue(page.getDataString().contains("ir.telbelio.khorshidesamera"));
	}

	@Test
	public void eightAmoudiOpensItemsAndFavorites() {
		EightAmoudiDashboardActivity a = open(12, 0, EightAmoudiDashboardActivity.class);
		assertOpens(FehrestActivity.class, 2, click(a, R.id.button_1_btn_eight_amoudi_dashboard));
		// Button 8 reaches leaf 9, the last item of the sample content.
		assertOpens(ShowTextActivity.class, 9, click(a, R.id.button_8_btn_eight_amoudi_dashboard));
		assertEquals(FavoritesActivity.class.getName(),
				click(a, R.id.favorites_btn_eight_amoudi_dashboard).getComponent().getClassName());
	}

	@Test
	public void eightAmoudiSoundLoopsTogglesAndIsHiddenWhenOff() {
		EightAmoudiDashboardActivity a = open(12, 0, EightAmoudiDashboardActivity.class);
		// With sound value 1 the player already loops and plays once setup returns; each click of
		// the sound button toggles playback.
		assertTrue(a.musicPlayer.isLooping());
		assertTrue(a.musicPlayer.isPlaying());
		a.soundButton.performClick();
		assertFalse(a.musicPlayer.isPlaying());
		// getCreatedFromResId names the resource behind the current icon, so the icon is checked
		// together with the player state.
		assertEquals(R.drawable.btn_sound_off, shadowOf(a.soundButton.getDrawable()).getCreatedFromResId());
		a.soundButton.performClick();
		assertTrue(a.musicPlayer.isPlaying());
		assertEquals(R.drawable.btn_sound_on, shadowOf(a.soundButton.getDrawable()).getCreatedFromResId());

		// A second instance built with sound value 0 has no player, and its sound button is
		// INVISIBLE (it keeps its space) rather than GONE.
		configure(12, 1, 0, 0);
		EightAmoudiDashboardActivity silent = Robolectric.buildActivity(EightAmoudiDashboardActivity.class).setup().get();
		assertEquals(View.INVISIBLE, silent.soundButton.getVisibility());
		assertNull(silent.musicPlayer);
	}

	@Test
	public void storeShowsNoConnectionOfflineAndOpensTheCollectionOnline() {
		for (Object[] d : DASHBOARDS) {
			Activity a = open((Integer) d[0], 0, (Class<? extends Activity>) d[1]);
			// Connectivity changes after the activity is created, and the same instance behaves
			// differently offline and online, which shows the check happens at click time.
			setNetwork(false);
			// Offline, the click starts nothing and shows not_connection in a dialog.
			assertNull(click(a, (Integer) d[3]));
			assertEquals(a.getString(R.string.not_connection), latestDialogText());
			setNetwork(true);
			Intent store = click(a, (Integer) d[3]);
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			// Online, the click starts ACTION_VIEW on the store's collection URI.
			assertTrue(store.getDataString().startsWith("bazaar://collection"));
		}
	}

	@Test
	public void storeAndCommentSayTheStoreIsMissingWhenNoAppOpensThem() {
		// With checkActivities(true), startActivity throws when no activity resolves the intent.
		// No store app exists in this environment, so the dashboards must catch the error and
		// toast no_store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		setNetwork(true);
		for (Object[] d : DASHBOARDS) {
			Activity a = open((Integer) d[0], 0, (Class<? extends Activity>) d[1]);
			// Indices 3 and 4 are the store and comment buttons. The toasts are reset before each
			// click so the assertion sees only that button's toast.
			for (int button : new int[] {(Integer) d[3], (Integer) d[4]}) {
				ShadowToast.reset();
				a.findViewById(button).performClick();
				assertEquals(a.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
			}
		}
		// In mode 1, SixAmoudi's button 6 acts as the store button, so it must also report that no
		// store app is available.
		SixAmoudiDashboardActivity fixed = open(9, 1, SixAmoudiDashboardActivity.class);
		ShadowToast.reset();
		fixed.findViewById(R.id.button_6_btn_six_amoudi_dashboard).performClick();
		assertEquals(fixed.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lastReadSaysNoneFirstThenReopensTheTextRead() {
		for (Object[] d : DASHBOARDS) {
			Activity a = open((Integer) d[0], 0, (Class<? extends Activity>) d[1]);
			ShadowToast.reset();
			// Nothing has been read yet, so every last-read button starts nothing and shows a
			// toast.
			assertNull(click(a, (Integer) d[2]));
			assertEquals(a.getString(R.string.not_find_akharin_motalee), ShadowToast.getTextOfLatestToast());
		}
		SixShabakeeiDashboardActivity reader = open(8, 0, SixShabakeeiDashboardActivity.class);
		// Button 4 opens leaf 5. Building the reading screen from that intent is the only reading
		// done, and the next loop expects item 5 to be recorded as the last text read.
		Robolectric.buildActivity(ShowTextActivity.class, click(reader, R.id.button_4_btn_six_shabakeei_dashboard)).setup();
		for (Object[] d : DASHBOARDS) {
			Activity a = open((Integer) d[0], 0, (Class<? extends Activity>) d[1]);
			// The last-read record is shared by all dashboards, so each one reopens item 5.
			assertOpens(ShowTextActivity.class, 5, click(a, (Integer) d[2]));
		}
	}

	@Test
	public void sixAmoudiModeHidesToolsAndItemsOpenFixedScreens() {
		// Mode 1 builds no content cursor. It hides search, favourites, notes, last-read and store
		// with GONE, while app sharing stays visible.
		SixAmoudiDashboardActivity a = open(9, 1, SixAmoudiDashboardActivity.class);
		assertNull(a.cursor);
		for (int id : new int[] {R.id.search_btn_six_amoudi_dashboard, R.id.favorites_btn_six_amoudi_dashboard,
				R.id.notes_btn_six_amoudi_dashboard, R.id.end_page_btn_six_amoudi_dashboard, R.id.store_btn_six_amoudi_dashboard})
			assertEquals(View.GONE, a.findViewById(id).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.app_share_btn_six_amoudi_dashboard).getVisibility());
		// In this mode the item buttons no longer map to content. Button 1 opens the list at root
		// 1, buttons 2 to 4 open search, favourites and notes, button 5 acts as last-read and
		// button 6 as store.
		assertOpens(FehrestActivity.class, 1, click(a, R.id.button_1_btn_six_amoudi_dashboard));
		assertEquals(SearchActivity.class.getName(), click(a, R.id.button_2_btn_six_amoudi_dashboard).getComponent().getClassName());
		assertEquals(FavoritesActivity.class.getName(), click(a, R.id.button_3_btn_six_amoudi_dashboard).getComponent().getClassName());
		assertEquals(NotesActivity.class.getName(), click(a, R.id.button_4_btn_six_amoudi_dashboard).getComponent().getClassName());
		assertNull(click(a, R.id.button_5_btn_six_amoudi_dashboard));
		assertEquals(a.getString(R.string.not_find_akharin_motalee), ShadowToast.getTextOfLatestToast());
		// Connectivity is turned off only after the button 5 toast has been checked, so the button
		// 6 click shows the no-connection dialog.
		setNetwork(false);
		assertNull(click(a, R.id.button_6_btn_six_amoudi_dashboard));
		assertEquals(a.getString(R.string.not_connection), latestDialogText());
	}

	@Test
	public void treeAmoudiModeHidesToolsAndItemsOpenFixedScreens() {
		// In TreeAmoudi's mode 1 only search, favourites and the top spacer are GONE; unlike
		// SixAmoudi, notes stays visible.
		TreeAmoudiDashboardActivity a = open(11, 1, TreeAmoudiDashboardActivity.class);
		assertNull(a.cursor);
		assertEquals(View.GONE, a.findViewById(R.id.search_btn_tree_amoudi_dashboard).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.favorites_btn_tree_amoudi_dashboard).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.top_empty_space).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.notes_btn_tree_amoudi_dashboard).getVisibility());
		assertOpens(FehrestActivity.class, 1, click(a, R.id.button_1_btn_tree_amoudi_dashboard));
		assertEquals(SearchActivity.class.getName(), click(a, R.id.button_2_btn_tree_amoudi_dashboard).getComponent().getClassName());
		assertEquals(FavoritesActivity.class.getName(), click(a, R.id.button_3_btn_tree_amoudi_dashboard).getComponent().getClassName());
	}
}
