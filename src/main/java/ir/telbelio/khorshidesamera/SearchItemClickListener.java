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
		activity.selectedPosition = position;
		activity.premium = activity.preferences.getBoolean("PERIMIUM", false);
		if (!activity.premium && !activity.requested) {
			SearchActivity.showUpgradeOptions(activity);
		} else {
			activity.openContent();
			activity.requested = false;
		}
	}
}
