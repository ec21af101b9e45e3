/*
 * When the change-font button is clicked, opens the font picker dialog for the reading screen
 * through the activity's static helper.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.View.OnClickListener;

final class ChangeFontClickListener implements OnClickListener {
	final ShowTextActivity activity;
	ChangeFontClickListener(ShowTextActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ShowTextActivity.showChangeFontDialog(activity);
	}
}
