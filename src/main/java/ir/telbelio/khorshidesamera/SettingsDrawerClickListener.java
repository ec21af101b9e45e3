/*
 * Opens or closes the settings drawer of ShowTextActivity, finding the drawer on first use and
 * tracking its state in the activity's drawerOpen flag.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.widget.SlidingDrawer;

final class SettingsDrawerClickListener implements android.view.View.OnClickListener {
	final ShowTextActivity activity;

	SettingsDrawerClickListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.slidingDrawer == null) activity.slidingDrawer = (SlidingDrawer) activity.findViewById(R.id.setting_sliding_drawer);
		// The toggle follows drawerOpen, not a query on the drawer itself.
		if (!activity.drawerOpen) {
			activity.slidingDrawer.animateOpen();
			activity.drawerOpen = true;
		} else {
			activity.slidingDrawer.animateClose();
			activity.drawerOpen = false;
		}
	}
}
