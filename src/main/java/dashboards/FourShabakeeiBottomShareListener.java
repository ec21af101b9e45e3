package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FourShabakeeiBottomShareListener implements View.OnClickListener {
    final FourShabakeeiBottomDashboardActivity tarafe;
    FourShabakeeiBottomShareListener(FourShabakeeiBottomDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }
    @Override
    public final void onClick(View v) {
        tarafe.settings.shareApp();
    }
}
