/*
 * On each click, checks the connection through the dashboard activity's static getNetworkType.
 * With noneType it passes the not_connection text to showUpdateDescription; any other type fires a
 * VIEW intent for a store collection link.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

/**
 * Opens the store collection link, but only when a network connection is present.
 */
final class FiveOneTwoTwoMoreAppsListener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoMoreAppsListener(final FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // With no connection, a dialog is shown and no intent is sent.
        if (FiveOneTwoTwoDashboardActivity.getNetworkType(activity.getApplicationContext())
                == FiveOneTwoTwoDashboardActivity.noneType) {
            FiveOneTwoTwoDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
        } else {
            // Only an installed app that registers this custom URI scheme can handle the link; the
            // action string is the value of Intent.ACTION_VIEW.
            final Intent browserIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("bazaar://collection?slug=by_author&aid=pro00040"));
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
