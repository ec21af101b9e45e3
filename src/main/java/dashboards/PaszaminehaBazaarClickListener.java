/*
 * Opens the by-author collection in the store app through a bazaar: URI. When getNetworkType
 * reports NETWORK_NONE, it shows the not-connection text in a description dialog instead.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class PaszaminehaBazaarClickListener implements View.OnClickListener{
    final PaszaminehaDashboardActivity activity;

    PaszaminehaBazaarClickListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		// The network check comes first. With no connection, no intent is built and no activity is
		// started.
		if (PaszaminehaDashboardActivity.getNetworkType(activity) == PaszaminehaDashboardActivity.NETWORK_NONE) {
            activity.showDescriptionDialog(activity.getString(R.string.not_connection));
        } else {
            android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
            // With no installed app for the bazaar scheme, a toast says the store is missing.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
            }
        }
	}
}
