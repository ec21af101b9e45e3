/*
 * Lets the user skip the splash by tapping the image, which opens the dashboard at once.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;

final class SplashImageClickListener implements android.view.View.OnClickListener {
	final BesmellahSplash splash;

	SplashImageClickListener(BesmellahSplash splash) {
		this.splash = splash;
	}

	@Override
	public final void onClick(View v) {
		splash.openDashboard();
	}
}
