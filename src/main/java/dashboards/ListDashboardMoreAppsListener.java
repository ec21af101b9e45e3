/*
 * Click handler that opens the developer's app collection in the store app. It first checks
 * connectivity through the activity's static network helper and shows an alert when there is none.
 * Otherwise it sends a view intent and shows a short toast if no app can handle the URI.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class ListDashboardMoreAppsListener implements View.OnClickListener {
    final ListDashboardActivity activity;
    ListDashboardMoreAppsListener(ListDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        //show moreapps
        if (ListDashboardActivity.getNetworkType(activity.getApplicationContext()) == ListDashboardActivity.NETWORK_NONE) {
            // With no network the intent is never sent, and the alert text comes from a string
            // resource.
            activity.showAlert(activity.getString(R.string.not_connection));
        } else {
            Intent moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
            // ActivityNotFoundException is thrown when no installed app handles this URI scheme,
            // and the catch turns it into a toast.
            try {
                activity.startActivity(moreIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
