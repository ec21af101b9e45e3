/*
 * A click starts the purchase of product id "pr01" through the activity's startPurchase, passing
 * on the tapped view and the dialog the listener was built with.
 */
package dashboards;

import android.app.Dialog;
import android.view.View;

final class PaszaminehaFirstPriceListener implements View.OnClickListener {
    final PaszaminehaDashboardActivity activity;
    final Dialog dialog;

    PaszaminehaFirstPriceListener(PaszaminehaDashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
	@Override
	public final void onClick(View v) {
		activity.startPurchase("pr01", v, dialog);
	}
}
