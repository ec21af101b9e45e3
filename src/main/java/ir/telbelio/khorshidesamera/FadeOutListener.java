package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener {
	final BesmellahSplash splash;
	final Animation animLoop2;

	FadeOutListener(BesmellahSplash splash, Animation animLoop2) {
		this.splash = splash;
		this.animLoop2 = animLoop2;
	}

	@Override
	public final void onAnimationStart(Animation arg0) {
	}

	@Override
	public final void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public final void onAnimationEnd(Animation arg0) {
		splash.besmellahImage.setVisibility(View.GONE);
		splash.splashImage.setVisibility(View.VISIBLE);
		splash.splashImage.setAnimation(animLoop2);
		animLoop2.start();
	}
}
