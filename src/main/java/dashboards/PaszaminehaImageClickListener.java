package dashboards;

import android.view.View;

/**
 * Click listener of the large image. The code ties no job to a tap on it, so it does nothing.
 */
final class PaszaminehaImageClickListener implements View.OnClickListener {
    final PaszaminehaDashboardActivity activity;

    PaszaminehaImageClickListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
	}
}
