/*
 * Handles taps in the FehrestActivity list: an item with children opens a nested FehrestActivity,
 * and a leaf item either opens content or shows the upgrade options, depending on the premium
 * preference and a one-time allowance.
 */
package ir.telbelio.khorshidesamera;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FehrestActivity activity;

	ListItemClickListener(FehrestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View v, int index, long id) {
		activity.cursor.moveToPosition(index);
		// Column 0 holds the item id as text; its children decide between navigating deeper and
		// opening content.
		activity.selectedId = Integer.parseInt(activity.cursor.getString(0));
		activity.childrenCursor = activity.database.getChildren(activity.selectedId);
		// Premium is read fresh from preferences on every tap, under the key "PERIMIUM".
		activity.premiumUnlockAllowed = activity.preferences.getBoolean("PERIMIUM", false);
		if (activity.childrenCursor.getCount() > 0) {
			Intent intent = new Intent(activity.getApplicationContext(), FehrestActivity.class);
			intent.putExtra("id", Integer.parseInt(activity.cursor.getString(0)));
			activity.startActivity(intent);
		} else {
			// Without premium, contentAllowed acts as a one-shot pass: it is cleared after the
			// content opens, so the next leaf tap shows the upgrade options again.
			if (!activity.premiumUnlockAllowed && !activity.contentAllowed) {
				FehrestActivity.showUpgradeOptions(activity);
			} else {
				activity.setupAllowed = true;
				activity.openPremiumContent();
				activity.contentAllowed = false;
			}
		}
	}
}
