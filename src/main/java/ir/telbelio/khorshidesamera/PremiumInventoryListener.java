/*
 * Handles the result of the billing inventory query for the search screen. On failure it only
 * hides the progress bar. On success it records whether the purchase named by
 * SearchActivity.bookTitle is owned, refreshes the UI and ends the loading state. If the item is
 * not owned, it then starts the upgrade flow at once.
 */
package ir.telbelio.khorshidesamera;

import android.util.Log;

import billing.IabResult;
import billing.Inventory;
import billing.InventoryListener;

final class PremiumInventoryListener implements InventoryListener {
	final SearchActivity activity;
	PremiumInventoryListener(SearchActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		 Log.d("savedPremium", "Query inventory finished.");

        // Is it a failure?
        if (result.isFailure()) {
            Log.d("savedPremium", "Failed to query inventory: " + result);
            // 4 is View.INVISIBLE; setLoading is not called on this path.
            activity.progressBar.setVisibility(4);
            return;
        }

        Log.d("savedPremium", "Query inventory was successful.");

        // Do we have the premium upgrade?
        activity.premium = inventory.hasPurchase(SearchActivity.bookTitle);
        Log.d("savedPremium", "User is " + (activity.premium ? "PREMIUM" : "NOT PREMIUM"));

        activity.progressBar.setVisibility(4);
        activity. updateUi();
        activity.setLoading(false);
        if(!activity.premium)
    		activity.onSavedUpgradeAppButtonClicked(activity.resultView);
        Log.d("savedPremium", "Initial inventory query finished; enabling main UI.");
	}
}
