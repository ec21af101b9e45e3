/*
 * Opens the search screen from this dashboard with an intent that carries no query or extras.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

final class SixShabakeeiSearchListener implements View.OnClickListener {
  SixShabakeeiSearchListener(SixShabakeeiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.startActivity(new Intent(activity.getApplicationContext(),
        SearchActivity.class));
  }

  /**
   * The dashboard that starts the search screen.
   */
  private final SixShabakeeiDashboardActivity activity;
}
