/*
 * Shares or applies the current content, depending on the activity's mode. In text mode it joins
 * textItems, filled by the font-size click, into one plain-text share offered through a chooser.
 * In image mode it checks the image at selectedIndex in assetImageNames, then either shows the
 * premium prompt or calls setAsWallpaper with useSetAsIntent cleared.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class ShareClickListener implements View.OnClickListener{
    final PaszaminehaDashboardActivity activity;

    ShareClickListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		if (activity.textMode) {
            final android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            String text = "";
            for (int i = 0; i < activity.textItems.length; i++) {
                // Every "bc", "cc", "si", "te" and "pa" is removed from each item in that order,
                // and a newline is added. For example, "abcd" becomes "ad\n".
                text = text + activity.textItems[i].replace("bc", "").replace("cc", "").replace("si", "").replace("te", "").replace("pa", "") + "\n";
            }
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", text);
            activity.startActivity(android.content.Intent.createChooser(intent, activity.getString(R.string.share_via)));
        } else {
            // Any of the three named gallery images sets showPremiumDialog, which leads to
            // setAsWallpaper even when the stored flag is false.
            if (activity.assetImageNames[activity.selectedIndex].equals("gallery_01.jpg") ||
                    activity.assetImageNames[activity.selectedIndex].equals("gallery_02.jpg")||
                    activity.assetImageNames[activity.selectedIndex].equals("gallery_03.jpg")) {
                activity.showPremiumDialog = true;
            }

            // The "PERIMIUM" preference reads as false when it is absent.
            activity.saveOnSuccess = activity.preferences.getBoolean("PERIMIUM",false);
            // PremiumVersion runs only when the flag is false and showPremiumDialog is unset.
            // Otherwise the wallpaper step runs, and showPremiumDialog is reset so the next image
            // starts unflagged.
            if  (!activity.saveOnSuccess && !activity.showPremiumDialog )
            {
                activity.PremiumVersion();
            } else {
                activity.useSetAsIntent = false;
                activity.setAsWallpaper();
                activity.showPremiumDialog = false;
            }
		}
	}
}
