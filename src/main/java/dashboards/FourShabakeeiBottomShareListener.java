/*
 * Forwards each click to shareApp on the settings object of the
 * FourShabakeeiBottomDashboardActivity it was built with; it keeps no other state.
 */
package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FourShabakeeiBottomShareListener implements View.OnClickListener {
    final FourShabakeeiBottomDashboardActivity activity;
    FourShabakeeiBottomShareListener(FourShabakeeiBottomDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.settings.shareApp();
    }
}
