/*
 * When the view is clicked, takes the user from the splash screen to the dashboard.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
	final BesmellahSplash splash;
	ImageClickListener(BesmellahSplash splash){
		this.splash = splash;
	}

	@Override
	public final void onClick(View v) {
		splash.openDashboard();
	}
}
