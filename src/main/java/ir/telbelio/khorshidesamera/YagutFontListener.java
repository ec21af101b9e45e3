/*
 * Selects the Yagut font: stores "BYagut.ttf" under "font_style" with a synchronous commit, then
 * refreshes the text adapter.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;

final class YagutFontListener implements android.view.View.OnClickListener {
	final ShowTextActivity activity;

	YagutFontListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.editor = activity.prefs.edit();
		activity.editor.putString("font_style", "BYagut.ttf");
		activity.editor.commit();
		activity.adapter.refresh();
	}
}
