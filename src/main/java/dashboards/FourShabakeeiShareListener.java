/*
 * Forwards each click to shareApp on the settings object of the FourShabakeeiDashboardActivity it
 * was given; it holds no other state.
 */
package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FourShabakeeiShareListener implements View.OnClickListener {
    final FourShabakeeiDashboardActivity activity;
    FourShabakeeiShareListener(FourShabakeeiDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.settings.shareApp();
    }
}
