/*
 * Drives PaszaminehaDashboardActivity's switch out of text mode, and otherwise hands the current
 * image to the premium check. Leaving text mode also resets the share button image and re-enables
 * it. The other branch sets showPremiumDialog, reloads saveOnSuccess from the stored "PERIMIUM"
 * flag, and then calls either PremiumVersion or setAsWallpaper.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

/**
 * Toggles between text mode (textMode set) and image mode. Leaving text mode restores the gallery and
 * image layouts and reloads the gallery.
 */
final class ToggleShareModeClickListener implements View.OnClickListener{
    final PaszaminehaDashboardActivity activity;

    ToggleShareModeClickListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		if (activity.textMode) {
            activity.textMode = false;
            // The share button gets the standard share image again and is enabled, so the next
            // click on it follows the image-mode path.
            activity.shareImageButton.setImageResource(R.drawable.btn_share);
            activity.shareImageButton.setEnabled(true);
            activity.galleryLayout.setVisibility(View.VISIBLE);
            activity.imageLayout.setVisibility(View.VISIBLE);
            activity.textLayout.setVisibility(View.GONE);
            activity.loadGallery();
        } else {
            activity.showPremiumDialog = true;
            // The stored flag reads as false when the key is absent.
            activity.saveOnSuccess = activity.preferences.getBoolean("PERIMIUM",false);
            if  (!activity.saveOnSuccess && !activity.showPremiumDialog)
            {
                activity.PremiumVersion();
            } else {
                // ShareClickListener clears useSetAsIntent before its own setAsWallpaper call,
                // while this path sets it to true first.
                activity.useSetAsIntent = true;
                activity.setAsWallpaper();
            }

		}
	}
}
