/*
 * Opens an author collection page in a store app through a custom URI scheme. It first checks
 * connectivity with the dashboard's static getNetworkType. When that returns noneType, it shows
 * the not-connected message in the dashboard's description dialog and starts nothing.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class FiveOneBeCharStoreListener implements View.OnClickListener {

    private final FiveOneBeCharDashboardActivity activity;

    FiveOneBeCharStoreListener(FiveOneBeCharDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FiveOneBeCharDashboardActivity.getNetworkType(activity.getApplicationContext()) == FiveOneBeCharDashboardActivity.noneType) {
            FiveOneBeCharDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
        } else {
            // Needs an installed app that handles this URI scheme; otherwise a toast says the
            // store app is not installed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
            // Only ActivityNotFoundException is caught, so a missing handler ends in a short toast
            // rather than an uncaught exception.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
