package ir.telbelio.khorshidesamera;

import android.view.animation.Animation;

final class FadeInListener implements Animation.AnimationListener {
	final BesmellahSplash splash;
	final Animation animReverse0;

	FadeInListener(BesmellahSplash splash, Animation animReverse0) {
		this.splash = splash;
		this.animReverse0 = animReverse0;
	}

	@Override
	public final void onAnimationStart(Animation arg0) {
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public final void onAnimationEnd(Animation arg0) {
		splash.besmellahImage.setAnimation(animReverse0);
		animReverse0.start();
	}
}
