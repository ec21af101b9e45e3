/*
 * Handles the billing inventory reply for FehrestActivity: on success it records whether the
 * activity's SKU was bought, opens premium content, clears the loading state and, for non-buyers,
 * shows the upgrade prompt.
 */
package ir.telbelio.khorshidesamera;

import android.util.Log;
import android.view.View;

import billing.IabResult;
import billing.Inventory;

final class InventoryListener implements billing.InventoryListener {
	final FehrestActivity activity;

	InventoryListener(FehrestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		Log.d("savedPremium", "Query inventory finished.");
		// On failure only the loading bar is hidden; premiumUnlockAllowed and the loading flag are
		// left unchanged.
		if (result.isFailure()) {
			Log.d("savedPremium", "Failed to query inventory: " + result);
			activity.loadingBar.setVisibility(View.INVISIBLE);
			return;
		}
		Log.d("savedPremium", "Query inventory was successful.");
		// A purchase of activity.sku in the inventory is what grants premium here.
		activity.premiumUnlockAllowed = inventory.hasPurchase(activity.sku);
		// Do we have the premium upgrade?
		Log.d("savedPremium", "User is " + (activity.premiumUnlockAllowed ? "PREMIUM" : "NOT PREMIUM"));
		activity.loadingBar.setVisibility(View.INVISIBLE);
		activity.openPremiumContent();
		activity.setLoading(false);
		// Non-buyers are shown the upgrade view right after content is opened.
		if (!activity.premiumUnlockAllowed) {
			activity.onSavedUpgradeAppButtonClicked(activity.upgradeView);
		}
		Log.d("savedPremium", "Initial inventory query finished; enabling main UI.");
	}
}
