/*
 * Runs when the note dialog's save button is pressed. It saves or clears the note for the
 * activity's current record and shows a toast describing the change against the stored note. It
 * then sets the note button icon to match and dismisses the dialog.
 */
package ir.telbelio.khorshidesamera;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

final class SaveNoteClickListener implements OnClickListener {
	final ShowTextActivity activity;
	final EditText noteInput;
	final Dialog dialog;
	
	SaveNoteClickListener(ShowTextActivity activity,EditText noteInput,Dialog dialog){
		this.activity = activity;
		this.noteInput = noteInput;
		this.dialog = dialog;
	}

	@Override 
	public final void onClick(View v) {
		String savedNote = "";
		// A missing note is treated as an empty string, so the comparisons below never see null.
		if (activity.database.getNote(activity.recordId) != null)
			savedNote = activity.database.getNote(activity.recordId);
		// Whitespace-only input counts as empty and clears the note. Other input is stored
		// untrimmed.
		if (noteInput.getText().toString().trim().length() > 0) {
			activity.database.setNote(activity.recordId, noteInput.getText().toString());
			// The toast reports no change when the old note equals the input, an update when it
			// differs, and an insert when there was no old note.
			if (savedNote.length() > 0)
				if (savedNote.equals(noteInput.getText().toString()))
					Toast.makeText(activity.getApplicationContext(),
							activity.getString(R.string.not_change_note),
							Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(activity.getApplicationContext(),
							activity.getString(R.string.update_note),
							Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.insert_note),
						Toast.LENGTH_SHORT).show();
			activity.noteButton.setImageResource(R.drawable.btn_noted);				
		} else {
			activity.database.setNote(activity.recordId, "");
			if (savedNote.length() > 0)
				Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.delete_note), Toast.LENGTH_SHORT)
						.show();
			else
				Toast.makeText(activity.getApplicationContext(),
						activity.getString(R.string.not_insert_note),
						Toast.LENGTH_SHORT).show();
			activity.noteButton.setImageResource(R.drawable.btn_note);				
		}
		dialog.dismiss();
	}
}
