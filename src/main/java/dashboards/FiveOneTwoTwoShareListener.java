/*
 * Forwards each click to shareApp on the settings object of the FiveOneTwoTwoDashboardActivity it
 * was given; it keeps no other state.
 */
package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FiveOneTwoTwoShareListener implements View.OnClickListener {
    final FiveOneTwoTwoDashboardActivity activity;
    FiveOneTwoTwoShareListener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.settings.shareApp();
    }
}
