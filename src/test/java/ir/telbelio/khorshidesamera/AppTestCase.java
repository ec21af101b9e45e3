package ir.telbelio.khorshidesamera;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import billing.BillingHelper;

/**
 * Host set-up shared by the tests: media info for the music, the configuration a test names
 * (see {@link ShadowAppSettings}) and a billing stand-in with nothing bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppSettings.class, instrumentedPackages = "ir.telbelio.khorshidesamera.AppSettings")
public abstract class AppTestCase {
	@Before
	public void setUpHost() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowAppSettings.values = new int[] {2, 1, 1, 0};
		BillingHelper.purchases.clear();
	}

	/** Sets the four configuration values that the next screens read. */
	protected static void configure(int dashboard, int layoutStyle, int sound, int mode) {
		ShadowAppSettings.values = new int[] {dashboard, layoutStyle, sound, mode};
	}
}
