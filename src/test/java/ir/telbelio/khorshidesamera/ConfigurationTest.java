/*
 * Checks how the four values passed to configure (dashboard, layout style, sound, mode) shape the
 * app: which dashboard class the splash starts, which of three layouts the search and reading
 * screens inflate, and whether a dashboard creates its music player. Each case sets the values
 * before building the activity, because the screens read them when they are created.
 */
package ir.telbelio.khorshidesamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The rules by which the four configuration values shape the app. */
public class ConfigurationTest extends AppTestCase {
	@Test
	public void firstValueNamesTheDashboardTheSplashOpens() {
		// Dashboard values count from 1: value v starts DASHBOARDS[v - 1], so value 1 opens the
		// list dashboard and value 13 opens the class at index 12.
		for (int value = 1; value <= BesmellahSplash.DASHBOARDS.length; value++) {
			configure(value, 1, 1, 0);
			BesmellahSplash splash = Robolectric.buildActivity(BesmellahSplash.class).setup().get();
			// No looper idling happens between the click and the read, so the click starts the
			// next screen directly.
			splash.besmellahImage.performClick();
			assertEquals(BesmellahSplash.DASHBOARDS[value - 1].getName(),
					shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		}
		assertEquals("dashboards.ListDashboardActivity", BesmellahSplash.DASHBOARDS[0].getName());
		assertEquals("dashboards.PaszaminehaDashboardActivity", BesmellahSplash.DASHBOARDS[12].getName());
	}

	@Test
	public void layoutStylePicksTheSearchAndReadingLayouts() {
		// Each style has its own view id in each layout, so exactly one of the three ids is found
		// when its style is active.
		int[] searchEdits = { R.id.search_all_edt_search_simple, R.id.search_all_edt_search_half_circular,
				R.id.search_all_edt_search_three_piece };
		int[] readingLists = { R.id.list_show_text_show_text_simple, R.id.list_show_text_show_text_half_circular,
				R.id.list_show_text_show_text_three_piece };
		for (int style = 1; style <= 3; style++) {
			configure(2, style, 1, 0);
			SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
			// Id -2 is the about page id that the dashboards also use.
			android.content.Intent about = new android.content.Intent().putExtra("id", -2);
			ShowTextActivity reading = Robolectric.buildActivity(ShowTextActivity.class, about).setup().get();
			for (int other = 1; other <= 3; other++) {
				assertEquals(other == style, search.findViewById(searchEdits[other - 1]) != null);
				assertEquals(other == style, reading.findViewById(readingLists[other - 1]) != null);
			}
		}
	}

	@Test
	public void soundSettingCreatesThePlayerOrHidesTheButton() {
		// Built with setUpHost's defaults, where sound is 1. The player field is private, so it is
		// read by reflection.
		dashboards.ListDashboardActivity on = Robolectric.buildActivity(dashboards.ListDashboardActivity.class)
				.setup().get();
		assertNotNull(ReflectionHelpers.getField(on, "player"));
		assertEquals(View.VISIBLE, on.findViewById(R.id.sound_dashboard_btn_list_dashboard).getVisibility());

		configure(1, 1, 0, 0);
		dashboards.ListDashboardActivity off = Robolectric.buildActivity(dashboards.ListDashboardActivity.class)
				.setup().get();
		// Sound 0 leaves the player null and makes the sound button INVISIBLE.
		assertNull(ReflectionHelpers.getField(off, "player"));
		assertEquals(View.INVISIBLE, off.findViewById(R.id.sound_dashboard_btn_list_dashboard).getVisibility());
	}
}
