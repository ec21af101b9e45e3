/*
 * Continues billing start-up for FehrestActivity: once setup ends, the inventory is queried and
 * its result goes to the activity's inventory listener.
 */
package ir.telbelio.khorshidesamera;

import android.util.Log;

import billing.IabResult;

final class SetupFinishedListener implements billing.SetupFinishedListener {
	final FehrestActivity activity;

	SetupFinishedListener(FehrestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSetupFinished(IabResult result) {
		Log.d("savedPremium", "Setup finished.");
		// A failed setup is only logged; the inventory query below runs either way.
		if (!result.isSuccess()) {
			Log.d("savedPremium", "Problem setting up In-app Billing: " + result);
		}

		activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
	}
}
