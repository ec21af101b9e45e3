package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FourShabakeeiShareListener implements View.OnClickListener {
    final FourShabakeeiDashboardActivity tarafe;
    FourShabakeeiShareListener(FourShabakeeiDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }
    @Override
    public final void onClick(View v) {
        tarafe.settings.shareApp();
    }
}
