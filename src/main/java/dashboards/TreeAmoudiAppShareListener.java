package dashboards;

import android.view.View;

/**
 * Sends the app itself through a share chooser.
 */
final class TreeAmoudiAppShareListener implements View.OnClickListener {
  TreeAmoudiAppShareListener(TreeAmoudiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.settings.shareApp();
  }

  private final TreeAmoudiDashboardActivity activity;
}
