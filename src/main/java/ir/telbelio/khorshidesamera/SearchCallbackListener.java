package ir.telbelio.khorshidesamera;

import app.adapters.FootnoteCallback;

final class SearchCallbackListener implements FootnoteCallback {
	final ShowTextActivity activity;

	SearchCallbackListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFootnoteClick(String matchedLine) {
		int j;
		for (j = 0; j < activity.footnotes.length; j++) {
			if (activity.footnotes[j].indexOf(matchedLine) >= 0) {
				ShowTextActivity.showFootnoteDialog(activity, activity.footnotes[j]);
				break;
			}
		}
	}
}
