/*
 * Handles the end of a purchase flow for FehrestActivity: a failure clears the loading state,
 * while a success releases the helper and, if the bought SKU is the activity's premium SKU, thanks
 * the user and unlocks premium content.
 */
package ir.telbelio.khorshidesamera;

import android.util.Log;

import billing.BillingTask;
import billing.IabResult;

final class PurchaseFinishedListener implements billing.OnPurchaseFinishedListener {
	final FehrestActivity activity;

	PurchaseFinishedListener(FehrestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPurchaseFinished(IabResult result, BillingTask purchase) {
		Log.d("savedPremium", "Purchase finished: " + result + ", purchase: " + purchase);

		if (result.isFailure()) {
			Log.d("savedPremium", "Error purchasing: " + result);
			activity.setLoading(false);
			return;
		}
		// Runs for every successful purchase, before the SKU check.
		activity.releaseHelper(purchase);
		Log.d("savedPremium", "Purchase successful.");
		// A successful purchase of any other SKU is released but leaves premium locked and the
		// loading state unchanged.
		if (purchase.getSku().equals(activity.sku)) {
			// bought the premium upgrade!
			Log.d("savedPremium", "Purchase is premium upgrade. Congratulating user.");
			activity.showAlert(activity.getString(R.string.thank_you));
			activity.premiumUnlockAllowed = true;
			activity.openPremiumContent();
			activity.setLoading(false);
		}
	}
}
