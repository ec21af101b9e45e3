package dashboards;

import android.view.View;

final class SixAmoudiAppShareListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiAppShareListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		// Sends the app itself through a share chooser.
		activity.settings.shareApp();
	}
}
