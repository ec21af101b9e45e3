/*
 * Opens the favorites screen from this dashboard with an extra-free intent, leaving the content
 * entirely to the target screen.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

final class SixShabakeeiFavoritesListener implements View.OnClickListener {
  SixShabakeeiFavoritesListener(SixShabakeeiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.startActivity(new Intent(activity.getApplicationContext(),
        FavoritesActivity.class));
  }

  /**
   * The dashboard that launches the favorites screen.
   */
  private final SixShabakeeiDashboardActivity activity;
}
