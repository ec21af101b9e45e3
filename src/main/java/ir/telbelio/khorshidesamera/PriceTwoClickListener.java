/*
 * Starts the purchase of the second price option in the upgrade dialog by passing its SKU string,
 * the clicked view and the dialog to beginPurchase.
 */
package ir.telbelio.khorshidesamera;

import android.app.Dialog;
import android.view.View;

final class PriceTwoClickListener implements android.view.View.OnClickListener {
	final FehrestActivity activity;
	final Dialog alert;

	PriceTwoClickListener(FehrestActivity activity, Dialog alert) {
		this.activity = activity;
		this.alert = alert;
	}

	@Override
	public final void onClick(View v) {
		activity.beginPurchase("niyazmandihayejensi2000", v, alert);
	}
}
