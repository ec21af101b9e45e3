package dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.telbelio.khorshidesamera.R;

/**
 * Opens the store collection link, but only after a network check; with no connection an alert is
 * shown instead of launching.
 */
final class SixCircularRateListener implements View.OnClickListener {
  SixCircularRateListener(SixCircularDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    int good = SixCircularDashboardActivity.getNetworkType(activity.getApplicationContext());
    // Any network type other than noneType counts as connected.
    if (good == SixCircularDashboardActivity.noneType) {
      SixCircularDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
    } else {
      Intent myIntent = new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("bazaar://collection?slug=by_author&aid=AUTHOR_ID"));
      activity.startActivity(myIntent);
    }
  }

  private final SixCircularDashboardActivity activity;
}
