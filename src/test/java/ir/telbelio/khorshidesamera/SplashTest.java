/*
 * Checks that the manifest's launcher entry is the splash activity and that, after the main looper
 * has run ten simulated seconds, the splash has hidden its first image, shown its second one,
 * started the dashboard activity and begun finishing.
 */
package ir.telbelio.khorshidesamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dashboards.FourShabakeeiDashboardActivity;

/** The start as a user makes it, with the configuration that ships in font/Zar.ttf. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void launcherRunsTheSplashToTheShippedDashboard() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(BesmellahSplash.class.getName(), launch.getComponent().getClassName());
		BesmellahSplash splash = Robolectric.buildActivity(BesmellahSplash.class, launch).setup().get();
		// Idling advances the looper's clock by ten seconds and runs the tasks posted with delays
		// inside that span, so the splash's timed steps finish without real waiting.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(View.GONE, splash.besmellahImage.getVisibility());
		assertEquals(View.VISIBLE, splash.splashImage.getVisibility());
		// Robolectric only records the intent handed to startActivity and does not launch it, so
		// the test can check only the target class.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FourShabakeeiDashboardActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, splash.isFinishing());
	}
}
