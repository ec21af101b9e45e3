/*
 * Live-filters the FehrestActivity list as the user types, searching titles under the current page
 * and restoring the page's children when the box is emptied.
 */
package ir.telbelio.khorshidesamera;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	final FehrestActivity activity;

	SearchTextWatcher(FehrestActivity activity) {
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
		if (s.length() > 0) {
			// Spaces become underscores and Arabic letter forms are normalized before the query;
			// e.g. "ab cd" is sent as "ab_cd". The adapter still gets the raw text.
			activity.cursor = activity.database.search(AppSettings.normalize(s.toString().replace(" ", "_")), "Title",
					activity.pageId);
			activity.adapter.setCursorAndQuery(activity.cursor, s.toString());
		} else {
			activity.cursor = activity.database.getChildren(activity.pageId);
			activity.adapter.setCursor(activity.cursor);
		}
	}
}
