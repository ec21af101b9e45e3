/*
 * Sends a like for the push message shown on the reading screen, identified by that message's id.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.view.View.OnClickListener;

final class LikeClickListener implements OnClickListener{
	final ShowTextActivity activity;
	LikeClickListener(ShowTextActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {		
		activity.sendLike(activity.pushMessage.messageId);
	}
}
