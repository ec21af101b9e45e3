/*
 * Robolectric tests for the wallpaper gallery dashboard (configuration 13), reached the way a real
 * launch reaches it. The launch intent opens the splash, the main looper runs until the splash has
 * started the next screen, and that started intent builds the gallery. Native graphics mode
 * decodes real bitmaps so pixel colours can be checked. The select and click helpers idle the
 * looper after acting so that posted callbacks run. The tests cover free and priced sharing
 * through BillingHelper.purchases and the stored premium flag, the about text mode, and the store,
 * comment and sound buttons.
 */
package dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.adapters.GalleryAdapter;
import billing.BillingHelper;
import ir.telbelio.khorshidesamera.AppTestCase;
import ir.telbelio.khorshidesamera.BesmellahSplash;
import ir.telbelio.khorshidesamera.R;

/** The wallpaper gallery, opened through the splash with the configuration naming it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaszaminehaDashboardTest extends AppTestCase {
	/**
	 * Expected 0xRRGGBB colour of each of the five gallery images, in adapter order.
	 */
	static final int[] COLOURS = {0xC62828, 0x2E7D32, 0x1565C0, 0xEF6C00, 0x6A1B9A};
	/**
	 * Set by open and used by every other helper, so open must run first in each test.
	 */
	PaszaminehaDashboardActivity a;

	PaszaminehaDashboardActivity open() {
		// Dashboard 13 with sound on and mode 0.
		configure(13, 1, 1, 0);
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The splash is built from the package's launch intent, so it receives what a real launch
		// delivers.
		BesmellahSplash splash = Robolectric.buildActivity(BesmellahSplash.class, launch).setup().get();
		// Ten simulated seconds let anything the splash posts with a delay run, so its start of
		// the dashboard can be read on the next line.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		a = Robolectric.buildActivity(PaszaminehaDashboardActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		idle();
		return a;
	}

	static void idle() {
		// 100 ms of simulated time, enough for selection and click callbacks queued on the main
		// looper to run.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	void select(int index) {
		a.gallery.setSelection(index);
		idle();
	}

	void click(int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** The intent offered to the chooser that was started last, or null if none was started. */
	Intent chosen() {
		// The started intent is removed as it is read, so a second call returns null until
		// something new starts.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	String sharedImage() {
		Intent send = chosen();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Gives only the file name of the shared stream; for example, index 3 gives
		// gallery_04.jpg.
		return ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
	}

	static boolean isDrawable(Drawable d, Context c, int id) {
		// Compares constant states because getDrawable builds a new Drawable on each call, while
		// drawables from the same resource share their state.
		return d.getConstantState() == c.getDrawable(id).getConstantState();
	}

	boolean priceDialogShows() {
		Dialog d = ShadowDialog.getLatestDialog();
		// The price_1_btn check separates the price dialog from the message dialog, which also
		// becomes the latest dialog.
		return d != null && d.isShowing() && d.findViewById(R.id.price_1_btn) != null;
	}

	String messageShown() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_description)).getText().toString();
	}

	boolean premiumStored() {
		// Reads the default preferences key as the activity writes it; false if it was never
		// written.
		return PreferenceManager.getDefaultSharedPreferences(a).getBoolean("PERIMIUM", false);
	}

	@Test
	public void opensOnTheGalleryAndShowsTheSelectedImageLarge() {
		open();
		assertEquals(View.VISIBLE, a.galleryLayout.getVisibility());
		assertEquals(View.GONE, a.textLayout.getVisibility());
		assertEquals(5, a.gallery.getAdapter().getCount());
		// Selects index 3 and then 1, so selection is checked moving both forward and back.
		for (int i : new int[] {3, 1}) {
			select(i);
			assertEquals(i, a.selectedIndex);
			Bitmap shown = ((BitmapDrawable) a.selectedImageView.getDrawable()).getBitmap();
			assertEquals(240, shown.getWidth());
			// Drops alpha and compares the blue, green and red bytes (shifts 0, 8, 16) within 24.
			// For index 3 the expected bytes are 0x00, 0x6C and 0xEF, with slack for scaling and
			// JPEG decoding.
			int pixel = shown.getPixel(40, 40) & 0xFFFFFF;
			for (int shift = 0; shift <= 16; shift += 8) {
				assertTrue(Math.abs(((pixel >> shift) & 0xFF) - ((COLOURS[i] >> shift) & 0xFF)) < 24);
			}
			// Only the selected thumbnail uses selected_image_border; every other laid-out child
			// must use image_border.
			View thumb = a.gallery.getSelectedView();
			assertTrue(isDrawable(thumb.getBackground(), a, R.drawable.selected_image_border));
			for (int c = 0; c < a.gallery.getChildCount(); c++) {
				if (a.gallery.getChildAt(c) != thumb) {
					assertTrue(isDrawable(a.gallery.getChildAt(c).getBackground(), a, R.drawable.image_border));
				}
			}
		}
	}

	@Test
	public void setAsCopiesTheSelectedImageOutToASetAsChooser() {
		open();
		// File names count from 01, so index 4 is gallery_05.jpg.
		select(4);
		click(R.id.set_as_btn);
		Intent setAs = chosen();
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		// The attach-data URI points to a file on disk; a length over 1000 bytes shows image data
		// was written to it.
		File copy = new File(setAs.getData().getPath());
		assertEquals("gallery_05.jpg", copy.getName());
		assertTrue(copy.length() > 1000);
	}

	@Test
	public void aLaterShareWithoutThePurchaseRunsTheUnpaidPurchase() {
		open();
		select(3);
		click(R.id.share_image_btn);
		assertEquals("gallery_04.jpg", sharedImage());

		// The first share was free; sharing index 3 again starts nothing and shows the price
		// dialog.
		click(R.id.share_image_btn);
		assertNull(chosen());
		assertTrue(priceDialogShows());
		network(false);
		// Offline, price 1 shows not_connection and no purchase starts.
		ShadowDialog.getLatestDialog().findViewById(R.id.price_1_btn).performClick();
		assertEquals(a.getString(R.string.not_connection), messageShown());
		assertNull(chosen());

		network(true);
		click(R.id.share_image_btn);
		// Online but with no purchase recorded, price 2 ends with the wait overlay hidden, nothing
		// shared and no premium flag, so the next share asks again.
		ShadowDialog.getLatestDialog().findViewById(R.id.price_2_btn).performClick();
		idle();
		assertEquals(View.GONE, a.findViewById(R.id.screen_wait).getVisibility());
		assertNull(chosen());
		assertFalse(premiumStored());
		click(R.id.share_image_btn);
		assertTrue(priceDialogShows());
	}

	@Test
	public void aRecordedPurchaseSharesTheImageAndIsRemembered() {
		open();
		select(4);
		click(R.id.share_image_btn);
		// Clears the free share's intent so that sharedImage later reads the one started by the
		// purchase.
		chosen();
		click(R.id.share_image_btn);
		// Recording pr03 before the click lets price 3 complete as bought: the current image is
		// shared and premium is stored.
		BillingHelper.purchases.add("pr03");
		ShadowDialog.getLatestDialog().findViewById(R.id.price_3_btn).performClick();
		idle();
		assertEquals("gallery_05.jpg", sharedImage());
		assertEquals(View.GONE, a.findViewById(R.id.screen_wait).getVisibility());
		assertTrue(premiumStored());
		// With premium stored, index 3, which otherwise asks for payment, shares directly.
		select(3);
		click(R.id.share_image_btn);
		assertEquals("gallery_04.jpg", sharedImage());
	}

	@Test
	public void theFirstThreeImagesAreFreeAfterTheFirstShare() {
		open();
		// The gallery starts on index 0, so the first share sends gallery_01.jpg without any
		// selection.
		click(R.id.share_image_btn);
		assertEquals("gallery_01.jpg", sharedImage());
		for (int i = 0; i < 5; i++) {
			select(i);
			click(R.id.share_image_btn);
			Intent send = chosen();
			// After the first share, indexes 0 to 2 share freely and indexes 3 and 4 show the
			// price dialog. That dialog is dismissed so the next pass can only detect a newly
			// shown one.
			assertEquals(i < 3, send != null);
			assertEquals(i >= 3, priceDialogShows());
			if (i >= 3) ShadowDialog.getLatestDialog().dismiss();
		}
	}

	@Test
	public void aboutShowsTheAboutLinesAndTheSizeBarStoresTheirSize() {
		open();
		click(R.id.about_btn);
		assertEquals(View.GONE, a.galleryLayout.getVisibility());
		assertEquals(View.VISIBLE, a.textLayout.getVisibility());
		ListView list = (ListView) a.findViewById(R.id.list_show_text);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Khorshid-e Samera", list.getAdapter().getItem(0));
		assertEquals("نسخه ۱.۲", list.getAdapter().getItem(3));

		SeekBar bar = (SeekBar) a.findViewById(R.id.change_size_seekbar);
		// An ACTION_UP touch follows setProgress because the size is expected to be stored only
		// once the touch ends.
		bar.setProgress(10);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		// The stored size is progress plus font_size_min in pixels: progress 10 with a minimum of
		// m stores the string for 10 + m, and a newly bound row uses that size within half a
		// pixel.
		int min = (int) a.getResources().getDimension(R.dimen.font_size_min);
		assertEquals(String.valueOf(10 + min),
				PreferenceManager.getDefaultSharedPreferences(a).getString("font_size", null));
		TextView line = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals(10 + min, line.getTextSize(), 0.5f);
	}

	@Test
	public void textModeSharesTheLinesWithoutMarkersAndSetAsReturnsToTheGallery() {
		open();
		click(R.id.about_btn);
		// In text mode the share button shares text. Item 0 is replaced directly, and the
		// assertion below gives the form that line must take in the shared message.
		a.textItems[0] = "xbcy ccsi te pa.";
		click(R.id.share_image_btn);
		Intent send = chosen();
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith("xy   .\nکتاب خورشید سامره: "));
		assertTrue(text.contains("\nبا آرزوی خواندنی خوش.\n"));
		// The whole message must split into exactly four lines.
		assertEquals(4, text.split("\n").length);

		// In text mode set_as starts nothing and returns to the gallery, so the next share sends
		// the gallery image at index 0.
		click(R.id.set_as_btn);
		assertNull(chosen());
		assertEquals(View.VISIBLE, a.galleryLayout.getVisibility());
		assertEquals(View.GONE, a.textLayout.getVisibility());
		click(R.id.share_image_btn);
		assertEquals("gallery_01.jpg", sharedImage());
	}

	@Test
	public void storeCommentAndSoundButtons() {
		open();
		network(false);
		// Offline, the store button shows the message dialog and starts nothing.
		click(R.id.store_btn);
		assertEquals(a.getString(R.string.not_connection), messageShown());
		assertNull(shadowOf(a).getNextStartedActivity());
		network(true);
		click(R.id.store_btn);
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("bazaar://collection"));
		click(R.id.send_message_btn);
		Intent comment = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, comment.getAction());
		assertTrue(comment.getDataString().contains("/app/"));

		// The player started with sound on; each sound click toggles playback and swaps the icon.
		assertTrue(a.player.isPlaying());
		click(R.id.sound_btn_paszamineha_dashboard);
		assertFalse(a.player.isPlaying());
		assertTrue(isDrawable(a.soundButton.getDrawable(), a, R.drawable.btn_sound_off));
		click(R.id.sound_btn_paszamineha_dashboard);
		assertTrue(a.player.isPlaying());
		assertTrue(isDrawable(a.soundButton.getDrawable(), a, R.drawable.btn_sound_on));
	}

	@Test
	public void storeAndCommentButtonsWithoutAStoreAppShowAMessage() {
		open();
		// Enabled after open, so only the clicks below throw for unresolved intents, and the
		// screen must report them as no_store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		network(true);
		click(R.id.send_message_btn);
		assertEquals(a.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		click(R.id.store_btn);
		assertEquals(a.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aResultBeforeAnyPurchaseSetupIsPassedOn() {
		open();
		// A result that arrives before any price button was pressed leaves billingHelper null.
		a.onActivityResult(1, Activity.RESULT_CANCELED, null);
		assertNull(a.billingHelper);
	}

	@Test
	public void theGalleryAdapterGivesBackTheViewItRebinds() {
		open();
		// A new adapter on the same activity. Passing a row back as convertView must return that
		// same row, so rows are rebound instead of inflated again.
		GalleryAdapter adapter = new GalleryAdapter(a);
		View first = adapter.getView(0, null, a.gallery);
		View second = adapter.getView(1, null, a.gallery);
		assertSame(first, adapter.getView(0, first, a.gallery));
		assertSame(second, adapter.getView(1, second, a.gallery));
	}
}
