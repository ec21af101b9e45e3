package ir.telbelio.khorshidesamera;

import android.view.animation.Animation;

final class SplashEndListener implements Animation.AnimationListener {
	final BesmellahSplash splash;

	SplashEndListener(BesmellahSplash splash) {
		this.splash = splash;
	}

	@Override
	public final void onAnimationStart(Animation arg0) {
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public final void onAnimationEnd(Animation arg0) {
		splash.openDashboard();
	}
}
