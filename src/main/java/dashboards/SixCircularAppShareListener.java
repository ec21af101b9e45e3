package dashboards;

import android.view.View;

/**
 * Sends the app itself through a share chooser.
 */
final class SixCircularAppShareListener implements View.OnClickListener {
  SixCircularAppShareListener(SixCircularDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.settings.shareApp();
  }

  private final SixCircularDashboardActivity activity;
}
