/*
 * Closes the in-text search of ShowTextActivity: it clears the field, restores the title and
 * settings button, refreshes the adapter and hides the soft keyboard.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchCloseClickListener implements android.view.View.OnClickListener {
	final ShowTextActivity activity;
	final InputMethodManager inputMethodManager;

	SearchCloseClickListener(ShowTextActivity activity, InputMethodManager imm) {
		this.activity = activity;
		this.inputMethodManager = imm;
	}

	@Override
	public final void onClick(View v) {
		// Does nothing when search is already closed, so repeated taps are harmless.
		if (activity.searchOpen) {
			activity.searchField.setText("");
			activity.settingsButton.setVisibility(View.VISIBLE);
			activity.searchField.setVisibility(View.INVISIBLE);
			activity.titleView.setVisibility(View.VISIBLE);
			activity.closeButton.setVisibility(View.INVISIBLE);
			activity.searchOpen = false;
			activity.adapter.refresh();
			inputMethodManager.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
		}
	}
}
