/*
 * A click starts the purchase of product id "pr03" through the activity's startPurchase, passing
 * on the tapped view and the dialog this listener holds.
 */
package dashboards;

import android.app.Dialog;
import android.view.View;

final class PaszaminehaThirdPriceListener implements View.OnClickListener {
    final PaszaminehaDashboardActivity activity;
    final Dialog dialog;

    PaszaminehaThirdPriceListener(PaszaminehaDashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
	@Override
	public final void onClick(View v) {
		activity.startPurchase("pr03", v, dialog);
	}
}
