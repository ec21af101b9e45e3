/*
 * A click starts the purchase of product id "pr02" through the activity's startPurchase, passing
 * on the tapped view and the dialog given to the constructor.
 */
package dashboards;

import android.app.Dialog;
import android.view.View;

final class PaszaminehaSecondPriceListener implements View.OnClickListener {
    final PaszaminehaDashboardActivity activity;
    final Dialog dialog;

    PaszaminehaSecondPriceListener(PaszaminehaDashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
	@Override
	public final void onClick(View v) {
		activity.startPurchase("pr02", v, dialog);
	}
}
