package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FourShabakeeiTopBottomDarShareAppListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarShareAppListener(FourShabakeeiTopBottomDarDashboardActivity activity_) {
        activity = activity_;
    }
    @Override
    public final void onClick(View v) {
        activity.settings.shareApp();
    }
}
