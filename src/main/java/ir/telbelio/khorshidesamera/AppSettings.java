/*
 * Holds four integer settings read once from a bundled asset, exposes them as layout style, sound
 * and premium flags, and shares the installed package file through a send intent. The constructor
 * calls loadConfig before any getter can run, so the getters only see what that single read
 * produced; slots it never reaches keep their default of zero. normalize is a static helper, used
 * by the search listeners, that maps the Arabic kaf and yeh letters to their Persian forms so text
 * typed with either keyboard compares equal.
 */
package ir.telbelio.khorshidesamera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class AppSettings {
	/**
	 * Slot 0 takes the first marked line of the asset, slot 1 the layout style, slot 2 the sound
	 * flag and slot 3 the premium flag.
	 */
	int values[] = new int[4];
	Context context;

	public AppSettings(Context context) {
		this.context = context;
		loadConfig();
	}

	public static String normalize(String txt) {
		txt = txt.replaceAll("ك", "ک");
		txt = txt.replaceAll("ي", "ی");
		return txt;
	}

	private void loadConfig() {
		// Read configuration file
		InputStream keysStream = null;
		try {
			keysStream = context.getAssets().open("font/Zar.ttf");
			BufferedReader reader = new BufferedReader(new InputStreamReader(keysStream));
			String lineTxt = null;
			int counter = 0;
			while ((lineTxt = reader.readLine()) != null) {
				// Only lines containing the marker count, and the number is parsed from character
				// 3 onward, so the marker must open the line; "&&&2" stores 2 in the next slot. A
				// non-numeric tail or a fifth marked line throws, and the catch keeps the slots
				// already filled.
				if (lineTxt.indexOf("&&&") >= 0) {
					values[counter] = Integer.parseInt(lineTxt.substring(3, lineTxt.length()));
					counter++;
				}
			}
			keysStream.close();
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the package file at publicSourceDir as a one-item stream list. Above API 14 the intent
	 * goes straight to the Bluetooth OPP launcher; below, the chooser offers any matching app. If
	 * starting fails, the same attempt is repeated with the application/zip type, and an exception
	 * from that retry reaches the caller.
	 */
	public final void shareApp() {
		try {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				ArrayList<Uri> exUris = new ArrayList<Uri>();
				Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
				intent.setType("application/vnd.android.package-archive");
				intent.setComponent(new ComponentName("com.android.bluetooth",
						"com.android.bluetooth.opp.BluetoothOppLauncherActivity"));
				intent.putExtra(Intent.EXTRA_SUBJECT,
						context.getString(R.string.send_app) + " " + context.getResources().getString(R.string.app_name));
				Uri apkUri = Uri.fromFile(new File(context.getApplicationInfo().publicSourceDir));
				exUris.add(apkUri);
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, exUris);
				context.startActivity(Intent.createChooser(intent, null));
			} else {
				ArrayList<Uri> exUris = new ArrayList<Uri>();
				Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
				intent.setType("application/vnd.android.package-archive");
				intent.putExtra(Intent.EXTRA_SUBJECT,
						context.getString(R.string.send_app) + " " + context.getResources().getString(R.string.app_name));
				Uri apkUri = Uri.fromFile(new File(context.getApplicationInfo().publicSourceDir));
				exUris.add(apkUri);
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, exUris);
				context.startActivity(Intent.createChooser(intent, null));
			}
		} catch (Exception e) {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				ArrayList<Uri> exUris = new ArrayList<Uri>();
				Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
				intent.setType("application/zip");
				intent.setComponent(new ComponentName("com.android.bluetooth",
						"com.android.bluetooth.opp.BluetoothOppLauncherActivity"));
				intent.putExtra(Intent.EXTRA_SUBJECT,
						context.getString(R.string.send_app) + " " + context.getResources().getString(R.string.app_name));
				Uri apkUri = Uri.fromFile(new File(context.getApplicationInfo().publicSourceDir));
				exUris.add(apkUri);
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, exUris);
				context.startActivity(Intent.createChooser(intent, null));
			} else {
				ArrayList<Uri> exUris = new ArrayList<Uri>();
				Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
				intent.setType("application/zip");
				intent.putExtra(Intent.EXTRA_SUBJECT,
						context.getString(R.string.send_app) + " " + context.getResources().getString(R.string.app_name));
				Uri apkUri = Uri.fromFile(new File(context.getApplicationInfo().publicSourceDir));
				exUris.add(apkUri);
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, exUris);
				context.startActivity(Intent.createChooser(intent, null));
			}
		}
	}

	/**
	 * Returns 2 or 3 only when values[1] holds exactly that number; any other value, including the
	 * default 0, gives 1.
	 */
	public final int getLayoutStyle() {
		int layoutStyle = 1;
		if (values[1] != 1) {
			if (values[1] == 2) layoutStyle = 2;
			else if (values[1] == 3) layoutStyle = 3;
		}
		return layoutStyle;
	}

	public final boolean isSoundEnabled() {
		// True only when values[2] is exactly 1, so 0, 2 or any other number means sound is off.
		return values[2] != 0 && values[2] == 1;
	}

	public final boolean isPremium() {
		// Premium only when the fourth slot is exactly 1; a missing config line leaves it 0.
		return values[3] == 1;
	}
}
