/*
 * On every touch event, writes the seek bar's font size to shared preferences and refreshes the
 * text adapter so the list redraws at the new size.
 */
package ir.telbelio.khorshidesamera;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.SeekBar;

final class FontSizeTouchListener implements OnTouchListener {
	final ShowTextActivity activity;
	FontSizeTouchListener(ShowTextActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		SeekBar seekBar = (SeekBar) v;
		activity.editor = activity.prefs.edit();
		// Progress is an offset from font_size_min, so progress 4 with a minimum of 14 is stored
		// as the string "18".
		activity.editor.putString("font_size",
				String.valueOf(seekBar.getProgress()
						+ (int) activity.getResources().getDimension(
								R.dimen.font_size_min)));
		activity.editor.commit();
		activity.adapter.refresh();
		// Returning false leaves the event to the SeekBar itself, so the thumb still moves.
		return false;
	}
}
