/*
 * Forwards each click to shareApp on the settings object of the ListDashboardActivity it was
 * given; it keeps nothing else.
 */
package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class ListDashboardShareAppListener implements View.OnClickListener {
    final ListDashboardActivity activity;
    ListDashboardShareAppListener(ListDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.settings.shareApp();
    }
}
