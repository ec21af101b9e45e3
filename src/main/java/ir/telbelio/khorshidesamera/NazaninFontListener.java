/*
 * Selects the Nazanin font: stores "BNazanin.ttf" under "font_style" with a synchronous commit,
 * then refreshes the text adapter.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;

final class NazaninFontListener implements android.view.View.OnClickListener {
	final ShowTextActivity activity;

	NazaninFontListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.editor = activity.prefs.edit();
		activity.editor.putString("font_style", "BNazanin.ttf");
		activity.editor.commit();
		activity.adapter.refresh();
	}
}
