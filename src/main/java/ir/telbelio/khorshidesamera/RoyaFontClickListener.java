/*
 * Saves BRoya.ttf under font_style in shared preferences, then refreshes the text adapter so the
 * visible lines redraw in that font.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.View.OnClickListener;

final class RoyaFontClickListener implements OnClickListener {
	final ShowTextActivity activity;
	RoyaFontClickListener(ShowTextActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.editor = activity.prefs.edit();
		activity.editor.putString("font_style", "BRoya.ttf");
		activity.editor.commit();
		activity.adapter.refresh();
	}
}
