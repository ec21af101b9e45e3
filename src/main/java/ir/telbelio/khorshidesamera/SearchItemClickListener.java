/*
 * Handles taps on search results: the position is stored, then the result view is updated only for
 * premium users or while a one-time trial access is set.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		// Premium is read from preferences on each tap under the key "PERIMIUM".
		activity.premium = activity.prefs.getBoolean("PERIMIUM", false);
		if (!activity.premium && !activity.trialAccess) {
			SearchActivity.showUpgradeDialog(activity);
		} else {
			activity.updateUi();
			// Clearing trialAccess after use means the next non-premium tap shows the upgrade
			// dialog.
			activity.trialAccess = false;
		}
	}
}
