/*
 * Application class that fills the static fields every screen reads: the application context, a
 * main-thread Handler, the device's ANDROID_ID and the files directory path with a trailing slash.
 * Each process start also adds one row to the visits table.
 */
package ir.telbelio.khorshidesamera;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

/**
 * The application: holds what every screen and the message service share.
 */
public class G extends Application {
	public static Context appContext;
	public static String deviceId;
	public static String downloadDir;
	public static Handler mainHandler;
	public static int screenWidth;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		mainHandler = new Handler();
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		downloadDir = getFilesDir().getAbsolutePath() + "/";
		new notificationservice.MessageDatabase(this).addVisit();
	}
}
