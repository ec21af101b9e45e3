/*
 * Ends the splash sequence by opening the dashboard when the final splash animation finishes.
 */
package ir.telbelio.khorshidesamera;

import android.view.animation.Animation;

final class SplashEndListener implements Animation.AnimationListener {
	final BesmellahSplash splash;

	SplashEndListener(BesmellahSplash splash) {
		this.splash = splash;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Called only from onAnimationEnd.
		splash.openDashboard();
	}
}
