/*
 * Forwards each click to shareApp on the settings object of the FiveOneBeCharDashboardActivity it
 * was built with; it holds no other state.
 */
package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FiveOneBeCharShareListener implements View.OnClickListener {
    final FiveOneBeCharDashboardActivity activity;
    FiveOneBeCharShareListener(FiveOneBeCharDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.settings.shareApp();
    }
}
