/*
 * Closes the note dialog when its cancel button is pressed, so whatever was typed is discarded and
 * the stored note is left as it was.
 */
package ir.telbelio.khorshidesamera;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class CancelNoteClickListener implements OnClickListener {
	final ShowTextActivity activity;
	final Dialog dialog;
	
	CancelNoteClickListener(ShowTextActivity activity,Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
