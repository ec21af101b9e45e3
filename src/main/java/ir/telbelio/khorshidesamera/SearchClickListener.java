/*
 * Toggles the FehrestActivity title bar between the page title and the search box, swapping the
 * button icon to match.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;

final class SearchClickListener implements android.view.View.OnClickListener {
	final FehrestActivity activity;

	SearchClickListener(FehrestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.searchOpen) {
			activity.pageTitle.setVisibility(View.INVISIBLE);
			activity.searchBox.setVisibility(View.VISIBLE);
			activity.searchOpen = true;
			activity.searchButton.setImageResource(R.drawable.btn_close_right);
		} else {
			// Closing clears the typed text and reloads the children of the current page, so the
			// list leaves search results behind.
			activity.searchBox.setText("");
			activity.searchBox.setVisibility(View.INVISIBLE);
			activity.pageTitle.setVisibility(View.VISIBLE);
			activity.searchOpen = false;
			activity.searchButton.setImageResource(R.drawable.btn_search_top);
			activity.cursor = activity.database.getChildren(activity.pageId);
			activity.adapter.setCursor(activity.cursor);
		}
	}
}
