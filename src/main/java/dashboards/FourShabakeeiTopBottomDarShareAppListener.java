/*
 * Forwards each click to shareApp on the settings object of the
 * FourShabakeeiTopBottomDarDashboardActivity it was built with; the listener keeps no other state.
 */
package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FourShabakeeiTopBottomDarShareAppListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarShareAppListener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.settings.shareApp();
    }
}
