/*
 * Shares the text of ShowTextActivity when the share button is tapped, by calling its shareText.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;

final class ShareClickListener implements android.view.View.OnClickListener {
	final ShowTextActivity activity;

	ShareClickListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.shareText();
	}
}
