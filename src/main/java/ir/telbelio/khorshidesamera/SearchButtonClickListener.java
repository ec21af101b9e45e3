/*
 * Runs a search in SearchActivity only for input of two or more characters; shorter input clears
 * the results and shows a hint toast, and the soft keyboard is hidden in every case.
 */
package ir.telbelio.khorshidesamera;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class SearchButtonClickListener implements android.view.View.OnClickListener {
	final SearchActivity activity;

	SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// For example, "ab" searches, while "a" clears the results and asks for at least two
		// characters.
		if (activity.searchEdit.getText().toString().length() > 1) {
			activity.startSearch();
		} else {
			activity.adapter.clearResults();
			if (activity.searchEdit.getText().toString().length() == 1) {
				Toast toast = Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.enter_word_with_min_two_character), Toast.LENGTH_LONG);
				toast.show();
			} else {
				Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.enter_word_for_search),
						Toast.LENGTH_LONG);
				toast.show();
			}
		}
		// Runs after every branch, so the keyboard closes even when no search happened.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
	}
}
