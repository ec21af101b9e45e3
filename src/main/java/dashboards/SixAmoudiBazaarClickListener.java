/*
 * Launches the store app's by-author collection through a bazaar: URI, for
 * SixAmoudiDashboardActivity. It first checks getNetworkType on the application context, and when
 * that equals noneType it shows the not-connection text through showUpdateDescription instead.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class SixAmoudiBazaarClickListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiBazaarClickListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		// With no network, no intent is created and nothing is launched.
		if (SixAmoudiDashboardActivity.getNetworkType(activity.getApplicationContext()) == SixAmoudiDashboardActivity.noneType)
        {
            SixAmoudiDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
        }
         else {
            android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
            // With no app for the bazaar scheme, a message says the store is not installed.
            try {
                activity.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                android.widget.Toast.makeText(activity, R.string.no_store, android.widget.Toast.LENGTH_SHORT).show();
            }
        }
	}
}
