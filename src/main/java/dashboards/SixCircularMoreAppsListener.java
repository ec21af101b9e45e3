/*
 * Opens the publisher's app collection in the store through a custom-scheme view intent, but first
 * checks connectivity with the dashboard's static network helper. With no network it shows the
 * not-connection message through the dashboard's static helper instead. A missing store app
 * results in a short toast.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class SixCircularMoreAppsListener implements View.OnClickListener {
  SixCircularMoreAppsListener(SixCircularDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Only the noneType result blocks the launch; any other network type proceeds to the store
    // intent.
    if (SixCircularDashboardActivity.getNetworkType(activity.getApplicationContext()) == SixCircularDashboardActivity.noneType) {
      SixCircularDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
    } else {
      Intent myIntent = new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("bazaar://collection?slug=by_author&aid=AUTHOR_ID"));
      try {
        activity.startActivity(myIntent);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
      }
    }
  }

  private final SixCircularDashboardActivity activity;
}
