/*
 * Exercises favourites and notes end to end. Items are marked or annotated on the reading screen,
 * then the list screen is opened through the list dashboard's button, and its rows and item clicks
 * are checked. The lists read entries written by other activity instances, so what is saved must
 * outlast the screen that saved it. Rows show item titles, and clicking a row reopens that item's
 * reading screen by id.
 */
package ir.telbelio.khorshidesamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dashboards.ListDashboardActivity;

/** The favourites and notes lists, filled from the reading screen and opened from a dashboard. */
public class FavoritesNotesTest extends AppTestCase {
	/**
	 * The "id" extra selects which content item the reading screen shows.
	 */
	private static ShowTextActivity openText(int id) {
		return Robolectric.buildActivity(ShowTextActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShowTextActivity.class).putExtra("id", id)).setup().get();
	}

	private static void saveNote(int id, String note) {
		// The note button opens a dialog; the text typed into note_edt is saved for that item by
		// save_btn.
		openText(id).findViewById(R.id.note_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.note_edt)).setText(note);
		dialog.findViewById(R.id.save_btn).performClick();
	}

	/** Opens the list screen the dashboard's button starts. */
	private static <T extends Activity> ActivityController<T> openFromDashboard(int buttonId, Class<T> screen) {
		// Dashboard 1 with sound 0, so no music plays under these screens.
		configure(1, 1, 0, 0);
		ListDashboardActivity dashboard = Robolectric.buildActivity(ListDashboardActivity.class).setup().get();
		dashboard.findViewById(buttonId).performClick();
		Intent intent = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen is built from the dashboard's own intent so its extras are kept, and the
		// controller is returned so the caller can drive the lifecycle.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	private static List<String> shownTitles(Activity screen) {
		ListView list = screen.findViewById(R.id.others_list);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_others)).getText().toString());
		return titles;
	}

	private static int openedId(Activity screen, int position) {
		shadowOf((ListView) screen.findViewById(R.id.others_list)).performItemClick(position);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShowTextActivity.class.getName(), intent.getComponent().getClassName());
		// The -1 default makes a missing id fail the comparisons.
		return intent.getIntExtra("id", -1);
	}

	@Test
	public void favouritesMarkedOnTheReadingScreenAreListedAndOpen() {
		// With nothing marked, the favourites list is empty.
		assertEquals(Arrays.asList(), shownTitles(openFromDashboard(R.id.favorites_btn_list_dashboard, FavoritesActivity.class).get()));

		openText(4).findViewById(R.id.favorite_btn).performClick();
		openText(8).findViewById(R.id.favorite_btn).performClick();
		FavoritesActivity favorites = openFromDashboard(R.id.favorites_btn_list_dashboard, FavoritesActivity.class).get();
		// Titles come from the content: item 4 is "Prayer of light" and item 8 is "Letters".
		// Clicking positions 1 and then 0 opens ids 8 and 4.
		assertEquals(Arrays.asList("Prayer of light", "Letters"), shownTitles(favorites));
		assertEquals(8, openedId(favorites, 1));
		assertEquals(4, openedId(favorites, 0));
	}

	@Test
	public void notesSavedOnTheReadingScreenAreListedOpenAndLeaveWhenCleared() {
		saveNote(6, "Read again in the evening");
		saveNote(12, "The traveller");
		ActivityController<NotesActivity> controller = openFromDashboard(R.id.notes_btn_list_dashboard, NotesActivity.class);
		NotesActivity notes = controller.get();
		assertEquals(Arrays.asList("Evening words", "Chapter two"), shownTitles(notes));
		assertEquals(6, openedId(notes, 0));
		assertEquals(12, openedId(notes, 1));

		// The opened text's note is cleared; back on the list it is gone
		controller.pause().stop();
		// Saving an empty note clears the note for item 6.
		saveNote(6, "");
		// The same notes instance is brought back through restart, start and resume, and must now
		// list only item 12's "Chapter two".
		controller.restart().start().resume();
		assertEquals(Arrays.asList("Chapter two"), shownTitles(notes));
	}
}
