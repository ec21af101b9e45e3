/*
 * Chains the splash animations: when the fade-in ends, this attaches the fade-out animation to the
 * besmellah image and starts it.
 */
package ir.telbelio.khorshidesamera;

import android.view.animation.Animation;

final class FadeInListener implements Animation.AnimationListener {
	final BesmellahSplash splash;
	final Animation fadeOut;

	FadeInListener(BesmellahSplash splash, Animation fadeOut) {
		this.splash = splash;
		this.fadeOut = fadeOut;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		splash.besmellahImage.setAnimation(fadeOut);
		// The explicit start is what begins the fade-out now instead of waiting for a later
		// redraw.
		fadeOut.start();
	}
}
