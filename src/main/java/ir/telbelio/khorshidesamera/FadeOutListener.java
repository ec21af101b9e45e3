/*
 * Ends the besmellah stage of the splash: once the fade-out finishes, the besmellah image is
 * removed from layout and the splash image is shown and animated in.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
	final BesmellahSplash splash;
	final Animation splashIn;

	FadeOutListener(BesmellahSplash splash, Animation splashIn) {
		this.splash = splash;
		this.splashIn = splashIn;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the hidden image no longer takes up layout space.
		splash.besmellahImage.setVisibility(View.GONE);
		splash.splashImage.setVisibility(View.VISIBLE);
		splash.splashImage.setAnimation(splashIn);
		splashIn.start();
	}
}
