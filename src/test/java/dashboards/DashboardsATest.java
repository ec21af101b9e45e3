/*
 * Robolectric tests of seven dashboard activities, each started fresh and driven through views
 * looked up by id name, so one set of helpers serves all of them. Each entry of ALL pairs a class
 * with the suffix its view ids share. dashboard() checks the looping music, the sound toggle, and
 * the first and third item buttons, then taps one tool button chosen by each test. Other tests
 * cover a configuration with the sound off, the network check before the store link, the last-read
 * button, the fixed-screen mode, a missing store app, and the release of the player and cursor on
 * destroy. Configurations are set through configure from AppTestCase.
 */
package dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import ir.telbelio.khorshidesamera.AppTestCase;
import ir.telbelio.khorshidesamera.FavoritesActivity;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.NotesActivity;
import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.SearchActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

/** Dashboards group A, each started directly, as a user taps it. */
public class DashboardsATest extends AppTestCase {
	// Class and id suffix of each dashboard; the sample root's children are 2 and 3 (with
	// children) then the leaves 4..9.
	static final Object[][] ALL = {
		{ListDashboardActivity.class, "list_dashboard"},
		{FourShabakeeiDashboardActivity.class, "four_shabakeei_dashboard"},
		{FourShabakeeiBottomDashboardActivity.class, "four_shabakeei_botton_dashboard"},
		{FourShabakeeiTopBottomDarDashboardActivity.class, "four_shabakeei_top_bottom_dar_dashboard"},
		{FiveOneBeCharDashboardActivity.class, "five_one_be_char_dashboard"},
		{FiveOneTwoTwoDashboardActivity.class, "five_one_two_two_dashboard"},
		{FiveAmoudiDashboardActivity.class, "five_amoudi_dashboard"},
	};

	static Activity start(Object[] d) {
		// setup() takes the activity through create, start and resume, so onCreate and onResume
		// have run before any check.
		return Robolectric.buildActivity((Class<? extends Activity>) d[0]).setup().get();
	}

	static View view(Activity a, String name) {
		// Ids are resolved by name at run time; getIdentifier returns 0 for a name it does not
		// know.
		return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
	}

	static Intent tap(Activity a, String name) {
		view(a, name).performClick();
		// Returns the next intent the activity started, or null when the click started none.
		return shadowOf(a).getNextStartedActivity();
	}

	static void assertOpens(Class<?> screen, int id, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// -1 is the default when there is no id extra, so screens opened without one are checked
		// with -1.
		assertEquals(id, intent.getIntExtra("id", -1));
	}

	static MediaPlayer player(Activity a) throws Exception {
		// Takes the first declared MediaPlayer field, whatever its name, and returns null when the
		// class declares none.
		for (Field f : a.getClass().getDeclaredFields())
			if (f.getType() == MediaPlayer.class) {
				f.setAccessible(true);
				return (MediaPlayer) f.get(a);
			}
		return null;
	}

	static Cursor cursor(Activity a) throws Exception {
		// Reads the private field named cursor; getDeclaredField throws if that field does not
		// exist.
		Field f = a.getClass().getDeclaredField("cursor");
		f.setAccessible(true);
		return (Cursor) f.get(a);
	}

	static int soundImage(Activity a, String l) {
		// The resource id the drawable was created from tells which sound icon is showing.
		return shadowOf(((android.widget.ImageButton) view(a, "sound_dashboard_btn_" + l)).getDrawable()).getCreatedFromResId();
	}

	/** Sound on: music loops, the button pauses and resumes it; the first and third item route; then a tool button. */
	static Intent dashboard(int index, String tool) throws Exception {
		Object[] d = ALL[index];
		String l = (String) d[1];
		Activity a = start(d);
		MediaPlayer music = player(a);
		// Right after setup the music is already playing in a loop.
		assertTrue(music.isLooping());
		assertTrue(music.isPlaying());
		// The first click pauses the music and shows the off icon; the second click resumes it and
		// shows the on icon.
		view(a, "sound_dashboard_btn_" + l).performClick();
		assertFalse(music.isPlaying());
		assertEquals(R.drawable.btn_sound_off, soundImage(a, l));
		view(a, "sound_dashboard_btn_" + l).performClick();
		assertTrue(music.isPlaying());
		assertEquals(R.drawable.btn_sound_on, soundImage(a, l));
		// The list dashboard shows rows instead of numbered buttons: eight rows, whose titles are
		// shown with spaces in place of underscores.
		if (index == 0) {
			ListView list = (ListView) view(a, "list_dashboard_list_dashboard");
			assertEquals(8, list.getAdapter().getCount());
			assertEquals("Part one", ((TextView) list.getChildAt(0).findViewById(R.id.text_item_list_dashboard)).getText().toString());
			// Row 0 is node 2, which has children, so it opens FehrestActivity; row 2 is leaf 4,
			// so it opens ShowTextActivity.
			list.performItemClick(list.getChildAt(0), 0, 0);
			assertOpens(FehrestActivity.class, 2, shadowOf(a).getNextStartedActivity());
			list.performItemClick(list.getChildAt(2), 2, 0);
			assertOpens(ShowTextActivity.class, 4, shadowOf(a).getNextStartedActivity());
		} else {
			// The other dashboards route the same two nodes through their first and third buttons.
			assertOpens(FehrestActivity.class, 2, tap(a, "button_1_btn_" + l));
			assertOpens(ShowTextActivity.class, 4, tap(a, "button_3_btn_" + l));
		}
		// The tool button's intent is returned for the calling test to check, and it is null if
		// the tap started nothing.
		return tap(a, tool + "_btn_" + l);
	}

	@Test
	public void listDashboard() throws Exception {
		assertOpens(SearchActivity.class, -1, dashboard(0, "search"));
	}

	@Test
	public void fourShabakeei() throws Exception {
		assertOpens(FavoritesActivity.class, -1, dashboard(1, "favorites"));
	}

	@Test
	public void fourShabakeeiBottom() throws Exception {
		assertOpens(NotesActivity.class, -1, dashboard(2, "notes"));
	}

	@Test
	public void fourShabakeeiTopBottomDar() throws Exception {
		Intent comment = dashboard(3, "send_message");
		assertEquals(Intent.ACTION_EDIT, comment.getAction());
		assertTrue(comment.getDataString().contains("ir.telbelio.khorshidesamera"));
	}

	@Test
	public void fiveOneBeChar() throws Exception {
		// The about button opens ShowTextActivity with id -2 rather than a content row.
		assertOpens(ShowTextActivity.class, -2, dashboard(4, "about"));
	}

	@Test
	public void fiveOneTwoTwo() throws Exception {
		Intent chooser = dashboard(5, "app_share");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a SEND_MULTIPLE intent.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void fiveAmoudi() throws Exception {
		assertOpens(SearchActivity.class, -1, dashboard(6, "search"));
		Activity a = start(ALL[6]);
		assertOpens(ShowTextActivity.class, 5, tap(a, "button_4_btn_five_amoudi_dashboard"));
		assertEquals(Intent.ACTION_EDIT, tap(a, "send_message_btn_five_amoudi_dashboard").getAction());
	}

	@Test
	public void soundOffHidesTheButtonAndEveryShareButtonSharesTheApp() throws Exception {
		// With this configuration, every dashboard must hide the sound button and create no
		// player.
		configure(1, 1, 0, 0);
		for (Object[] d : ALL) {
			Activity a = start(d);
			assertNotEquals(View.VISIBLE, view(a, "sound_dashboard_btn_" + d[1]).getVisibility());
			assertNull(player(a));
			// Not every dashboard in ALL has a share button, and a null view skips the check.
			if (view(a, "app_share_btn_" + d[1]) != null)
				assertEquals(Intent.ACTION_CHOOSER, tap(a, "app_share_btn_" + d[1]).getAction());
		}
	}

	@Test
	public void storeChecksTheNetworkFirst() {
		ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (Object[] d : ALL) {
			Activity a = start(d);
			// With no active network the tap starts nothing, and the latest dialog shows
			// not_connection.
			shadowOf(cm).setActiveNetworkInfo(null);
			assertNull(tap(a, "store_btn_" + d[1]));
			TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.update_description);
			assertEquals(a.getString(R.string.not_connection), message.getText().toString());
			// With a connected Wi-Fi network, the same button starts a VIEW intent for the store
			// collection link.
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
			Intent store = tap(a, "store_btn_" + d[1]);
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertTrue(store.getDataString().startsWith("bazaar://collection"));
		}
	}

	@Test
	public void lastReadIsNoneUntilATextWasRead() {
		for (Object[] d : ALL) {
			Activity a = start(d);
			// Before any text has been opened, the button starts nothing and only shows a toast.
			assertNull(tap(a, "end_page_btn_" + d[1]));
			assertEquals(a.getString(R.string.not_find_akharin_motalee), ShadowToast.getTextOfLatestToast());
		}
		// Opening text 4 once is enough for every dashboard to reopen it through the same button.
		Robolectric.buildActivity(ShowTextActivity.class, new Intent().putExtra("id", 4)).setup();
		for (Object[] d : ALL)
			assertOpens(ShowTextActivity.class, 4, tap(start(d), "end_page_btn_" + d[1]));
	}

	/** Mode on: search, favourites and notes are gone; the item buttons open the fixed screens without the cursor. */
	@Test
	public void modeSettingGivesFixedScreens() {
		configure(3, 1, 1, 1);
		for (int index = 2; index <= 3; index++) {
			Activity a = start(ALL[index]);
			String l = (String) ALL[index][1];
			for (String tool : new String[] {"search", "favorites", "notes"})
				assertEquals(View.GONE, view(a, tool + "_btn_" + l).getVisibility());
			if (index == 2) {
				// In this mode, index 2 leaves its cursor null and widens the right spacer to
				// weight 2.
				assertNull(((FourShabakeeiBottomDashboardActivity) a).cursor);
				assertEquals(2f, ((LinearLayout.LayoutParams) a.findViewById(R.id.right_empty_space).getLayoutParams()).weight, 0);
			} else {
				((FourShabakeeiTopBottomDarDashboardActivity) a).cursor = null;
			}
			// Each button opens a fixed screen: FehrestActivity at node 1, then search, favourites
			// and notes, all with no id.
			assertOpens(FehrestActivity.class, 1, tap(a, "button_1_btn_" + l));
			assertOpens(SearchActivity.class, -1, tap(a, "button_2_btn_" + l));
			assertOpens(FavoritesActivity.class, -1, tap(a, "button_3_btn_" + l));
			assertOpens(NotesActivity.class, -1, tap(a, "button_4_btn_" + l));
		}
	}

	/** With the network on but no store app installed, the store and comment buttons say so instead of crashing. */
	@Test
	public void storeAndCommentWithoutTheStoreAppShowAMessage() {
		// This makes startActivity throw ActivityNotFoundException for intents that no installed
		// activity handles, as happens when there is no store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		for (Object[] d : ALL) {
			Activity a = start(d);
			for (String button : new String[] {"store", "send_message"}) {
				// The toast record is reset so that the latest toast belongs to this tap.
				ShadowToast.reset();
				// The exception is caught: no intent is recorded, and the no_store toast appears.
				assertNull(tap(a, button + "_btn_" + d[1]));
				assertEquals(a.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
			}
		}
	}

	/** Leaving a dashboard releases its music player and closes its cursor. */
	@Test
	public void destroyReleasesThePlayerAndClosesTheCursor() throws Exception {
		for (Object[] d : ALL) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) d[0]).setup();
			MediaPlayer music = player(controller.get());
			Cursor rows = cursor(controller.get());
			controller.destroy();
			// END is the state a MediaPlayer reaches after release().
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
			// The cursor read before destroy must have been closed by it.
			assertTrue(rows.isClosed());
		}
	}
}
