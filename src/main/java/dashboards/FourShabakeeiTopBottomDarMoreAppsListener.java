/*
 * Click handler that opens the developer's app collection in the store app. It first checks
 * connectivity through the activity's static network helper and shows an alert when there is none.
 * Otherwise it sends a view intent and falls back to a short toast if no app can handle the URI.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class FourShabakeeiTopBottomDarMoreAppsListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarMoreAppsListener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Only NETWORK_NONE blocks the store; any other network type goes on to the intent.
        if (FourShabakeeiTopBottomDarDashboardActivity.getNetworkType(activity.getApplicationContext()) == FourShabakeeiTopBottomDarDashboardActivity.NETWORK_NONE) {
            activity.showAlert(activity.getString(R.string.not_connection));
        } else {
            Intent moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
            // startActivity throws ActivityNotFoundException when no installed app handles this
            // URI scheme, and the catch turns that into a toast instead of a crash.
            try {
                activity.startActivity(moreIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
