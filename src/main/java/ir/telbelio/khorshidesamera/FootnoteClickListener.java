/*
 * Handles a footnote reference tapped in ShowTextActivity: it scans the activity's footnotes in
 * order, shows the first entry whose text contains the reference, and does nothing when none
 * matches.
 */
package ir.telbelio.khorshidesamera;

import app.adapters.FootnoteCallback;

final class FootnoteClickListener implements FootnoteCallback {
	final ShowTextActivity activity;

	FootnoteClickListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFootnoteClick(String footnoteRef) {
		int j;
		for (j = 0; j < activity.footnotes.length; j++) {
			if (activity.footnotes[j].indexOf(footnoteRef) >= 0) {
				ShowTextActivity.showFootnoteDialog(activity, activity.footnotes[j]);
				break;
			}
		}
	}
}
