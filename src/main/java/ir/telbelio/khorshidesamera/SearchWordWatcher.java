/*
 * Keeps ShowTextActivity.searchWord equal to the search box's full text after every edit; only
 * onTextChanged acts, and the other two callbacks are empty.
 */
package ir.telbelio.khorshidesamera;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchWordWatcher implements TextWatcher {
	final ShowTextActivity activity;

	SearchWordWatcher(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.searchWord = s.toString();
	}
}
