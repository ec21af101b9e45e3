/*
 * Opens the note editor for the current record. If the screen holds no database record, it shows a
 * long toast instead.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class NoteClickListener implements OnClickListener {
	final ShowTextActivity activity;
	NoteClickListener(ShowTextActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// recordId is negative for push messages and asset text, which have no record to attach a
		// note to.
		if (activity.recordId >= 0) {
			ShowTextActivity.showNoteDialog(activity);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.un_active_note), Toast.LENGTH_LONG)
					.show();
		}
	}

}
