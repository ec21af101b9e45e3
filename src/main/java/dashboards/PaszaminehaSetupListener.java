/*
 * Links billing setup to the inventory query: when the billing helper reports that setup has
 * ended, it logs the result and starts an asynchronous inventory query that reports to the
 * activity's inventoryListener.
 */
package dashboards;

import android.util.Log;

import billing.IabResult;
import billing.SetupFinishedListener;

/**
 * Once billing setup ends, queries the inventory with the activity's inventory listener.
 */
final class PaszaminehaSetupListener implements SetupFinishedListener {
    final PaszaminehaDashboardActivity activity;

    PaszaminehaSetupListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onSetupFinished(IabResult result) {
		Log.d("savedPremium", "Setup finished.");
		if (!result.isSuccess()) {
			Log.d("savedPremium", "Problem setting up In-app Billing: " + result);
		}

		// Runs whether setup succeeded or not; a failed result is only logged above.
		activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
	}
}
