/*
 * Drives the in-text search of ShowTextActivity: the first tap opens the search field, and each
 * later tap searches the page lines for searchWord, scrolls to the first match and highlights it,
 * or shows a hint toast.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class SearchToggleClickListener implements android.view.View.OnClickListener {
	final ShowTextActivity activity;
	final InputMethodManager inputMethodManager;

	SearchToggleClickListener(ShowTextActivity activity, InputMethodManager imm) {
		this.activity = activity;
		this.inputMethodManager = imm;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.searchOpen) {
			activity.searchField.setVisibility(View.VISIBLE);
			activity.titleView.setVisibility(View.INVISIBLE);
			activity.closeButton.setVisibility(View.VISIBLE);
			activity.settingsButton.setVisibility(View.INVISIBLE);
			activity.searchOpen = true;
		} else {
			// j is declared outside the loop so that after it ends, j equal to the line count
			// means no line matched.
			int j = 0;
			if (activity.searchWord.length() >= 2) {
				for (j = 0; j < activity.pageLines.length; j++) {
					// Both the line and the word are normalized, so Arabic and Persian forms of
					// kaf and yeh still match.
					String line = AppSettings.normalize(activity.pageLines[j]);
					String word = AppSettings.normalize(activity.searchWord);
					if (((Integer) StringUtils.findMatch(line, word, 0).first).intValue() >= 0) {
						activity.adapter.highlight(activity.searchWord);
						activity.listView.setSelection(j);
						break;
					}
				}
				// Also true when pageLines is empty, since j stays 0; the highlight is cleared and
				// a not-found toast is shown.
				if (j == activity.pageLines.length) {
					activity.adapter.highlight("");
					Toast toast = Toast.makeText(activity.getApplicationContext(),
							activity.getString(R.string.search_not_find), Toast.LENGTH_LONG);
					toast.show();
				}
			} else {
				// Words shorter than two characters only refresh the adapter and explain why no
				// search ran.
				activity.adapter.refresh();
				if (activity.searchWord.length() == 1) {
					Toast toast = Toast.makeText(activity.getApplicationContext(),
							activity.getString(R.string.enter_word_with_min_two_character), Toast.LENGTH_LONG);
					toast.show();
				} else {
					Toast toast = Toast.makeText(activity.getApplicationContext(),
							activity.getString(R.string.enter_word_for_search), Toast.LENGTH_LONG);
					toast.show();
				}
			}
			// The search field stays open after searching; only the keyboard is hidden.
			inputMethodManager.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
		}
	}
}
