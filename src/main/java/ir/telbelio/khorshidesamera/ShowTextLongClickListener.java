/*
 * Shares the text of ShowTextActivity on a long press of any list row.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.widget.AdapterView;

final class ShowTextLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
	final ShowTextActivity activity;

	ShowTextLongClickListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> av, View v, int pos, long id) {
		activity.shareText();
		// Returning false reports the long press as not consumed, so other long-press handling can
		// still run.
		return false;
	}
}
