package dashboards;

import android.view.View;

/**
 * Sends the app itself through a share chooser.
 */
final class SixShabakeeiAppShareListener implements View.OnClickListener {
  SixShabakeeiAppShareListener(SixShabakeeiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.settings.shareApp();
  }

  private final SixShabakeeiDashboardActivity activity;
}
