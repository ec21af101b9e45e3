package dashboards;

import android.view.View;

/**
 * Sends the app through a share chooser.
 */
final class FiveOneTwoTwoShareListener implements View.OnClickListener {
    final FiveOneTwoTwoDashboardActivity tarafe;
    FiveOneTwoTwoShareListener(FiveOneTwoTwoDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }
    @Override
    public final void onClick(View v) {
        tarafe.settings.shareApp();
    }
}
