/*
 * On each touch of the font-size seek bar, stores the bar's progress plus font_size_min as the
 * "font_size" string preference. It then refreshes the adapter so the lines can be redrawn at that
 * size.
 */
package dashboards;

import android.view.View;
import android.widget.SeekBar;

import app.adapters.LinesAdapter;
import ir.telbelio.khorshidesamera.R;

final class FontSizeTouchListener implements View.OnTouchListener{
     final FontSizeClickListener owner;
    final LinesAdapter adapter;

    FontSizeTouchListener(FontSizeClickListener owner, LinesAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }
	@Override
	public final boolean onTouch(final View view, android.view.MotionEvent motionEvent) {
		final android.widget.SeekBar seekBar = (SeekBar)view;
		// A new editor is taken from the activity's preferences on each touch and committed
		// synchronously below.
		owner.activity.preferencesEditor = owner.activity.preferences.edit();
        owner.activity.preferencesEditor.putString("font_size",
				String.valueOf(seekBar.getProgress()   +   (int) owner.activity.getResources().getDimension(R.dimen.font_size_min)));
        owner.activity.preferencesEditor.commit();
        adapter.refresh();
        // Returning false leaves the event to the seek bar so it still moves. The value saved is
        // the progress from before this touch is applied.
        return false;
	}
}
