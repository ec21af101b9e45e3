/*
 * Launch screen that plays a chain of image animations and then hands over to one dashboard
 * screen. onCreate starts only the fade-in of the besmellah image. Its listener is handed the
 * fade-out, the fade-out's listener the splash-in, and the splash-in's listener this activity, so
 * each stage is wired to the next before anything runs. Both images also get click listeners that
 * hold this activity. openDashboard turns the first AppSettings value into a class from
 * DASHBOARDS, starts it and finishes the splash.
 */
package ir.telbelio.khorshidesamera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import dashboards.EightAmoudiDashboardActivity;
import dashboards.FiveAmoudiDashboardActivity;
import dashboards.FiveOneBeCharDashboardActivity;
import dashboards.FiveOneTwoTwoDashboardActivity;
import dashboards.FourShabakeeiBottomDashboardActivity;
import dashboards.FourShabakeeiDashboardActivity;
import dashboards.FourShabakeeiTopBottomDarDashboardActivity;
import dashboards.ListDashboardActivity;
import dashboards.PaszaminehaDashboardActivity;
import dashboards.SixAmoudiDashboardActivity;
import dashboards.SixCircularDashboardActivity;
import dashboards.SixShabakeeiDashboardActivity;
import dashboards.TreeAmoudiDashboardActivity;

/**
 * The launcher: fades the besmellah image in and out, then shows the splash image, and opens the
 * dashboard that the first configuration value names.
 */
public class BesmellahSplash extends Activity {
	/** The dashboards, in the order of the first configuration value (1 is the first). */
	static final Class[] DASHBOARDS = { ListDashboardActivity.class, FourShabakeeiDashboardActivity.class,
			FourShabakeeiBottomDashboardActivity.class, FourShabakeeiTopBottomDarDashboardActivity.class,
			FiveOneBeCharDashboardActivity.class, FiveOneTwoTwoDashboardActivity.class,
			FiveAmoudiDashboardActivity.class, SixShabakeeiDashboardActivity.class, SixAmoudiDashboardActivity.class,
			SixCircularDashboardActivity.class, TreeAmoudiDashboardActivity.class,
			EightAmoudiDashboardActivity.class, PaszaminehaDashboardActivity.class };

	ImageView besmellahImage, splashImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because the platform refuses window features
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.besmellah_splash);
		besmellahImage = (ImageView) findViewById(R.id.besmellah_image);
		splashImage = (ImageView) findViewById(R.id.splash_image);

		Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		Animation splashIn = AnimationUtils.loadAnimation(this, R.anim.splash_in);
		// Each listener receives the animation that comes next, so the chain is complete before
		// the first one starts.
		fadeIn.setAnimationListener(new FadeInListener(this, fadeOut));
		fadeOut.setAnimationListener(new FadeOutListener(this, splashIn));
		splashIn.setAnimationListener(new SplashEndListener(this));
		besmellahImage.setOnClickListener(new ImageClickListener(this));
		splashImage.setOnClickListener(new SplashImageClickListener(this));
		// Only the first stage is started here; the later stages start through the listeners.
		besmellahImage.startAnimation(fadeIn);
	}

	final void openDashboard() {
		// The value is 1-based: a value of 11 picks index 10, TreeAmoudiDashboardActivity, and a
		// value of 0 or above 13 falls outside the 13-entry array.
		int dashboard = new AppSettings(this).values[0];
		startActivity(new Intent(this, DASHBOARDS[dashboard - 1]));
		// Finishing removes the splash from the back stack, so Back from the dashboard does not
		// come here again.
		finish();
	}
}
