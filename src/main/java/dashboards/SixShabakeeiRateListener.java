package dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.telbelio.khorshidesamera.R;

/**
 * Opens the store collection link, but only after a network check; with no connection an alert is
 * shown instead of launching.
 */
final class SixShabakeeiRateListener implements View.OnClickListener {
  SixShabakeeiRateListener(SixShabakeeiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    int good = SixShabakeeiDashboardActivity.getNetworkType(activity.getApplicationContext());
    // Any network type other than NO_NETWORK counts as connected.
    if (good == SixShabakeeiDashboardActivity.NO_NETWORK) {
      SixShabakeeiDashboardActivity.showUpdateDialog(activity, activity.getString(R.string.not_connection));
    } else {
      Intent myIntent = new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("bazaar://collection?slug=by_author&aid=AUTHOR_ID"));
      activity.startActivity(myIntent);
    }
  }

  private final SixShabakeeiDashboardActivity activity;
}
