/*
 * Handles the end of an inventory query for PaszaminehaDashboardActivity. On failure it only hides
 * the wait view. On success it records in saveOnSuccess whether the activity's sku was bought,
 * hides the wait views and runs setAsWallpaper. For a user without that purchase, it then opens
 * the upgrade flow with the activity's anchorView.
 */
package dashboards;

import android.util.Log;
import android.view.View;

import billing.IabResult;
import billing.Inventory;
import billing.InventoryListener;
import ir.telbelio.khorshidesamera.R;

final class InventoryQueryListener implements InventoryListener{
    final PaszaminehaDashboardActivity activity;

    InventoryQueryListener(final PaszaminehaDashboardActivity activity) {
        this.activity = (activity);
    }
	@Override
	public final void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
		Log.d("savedPremium", "Query inventory finished.");

        if (result.isFailure())
        {
            Log.d("savedPremium", ("Failed to query inventory: ") + (result));
            activity.findViewById(R.id.screen_wait).setVisibility(View.INVISIBLE);
        } else {
            Log.d("savedPremium", "Query inventory was successful.");
            // The upgrade check at the end reads this value, so it has to be assigned first.
            activity.saveOnSuccess = inventory.hasPurchase(PaszaminehaDashboardActivity.sku);
            Log.d("savedPremium", ("User is ") + (activity.saveOnSuccess ? "PREMIUM" : "NOT PREMIUM"));

			activity.findViewById(R.id.screen_wait).setVisibility(View.INVISIBLE);
			activity.setAsWallpaper();
            activity.showWaitScreen(false);

                // Only users without the purchase reach the upgrade flow, and they do so after the
                // wallpaper step has already run.
                if (!activity.saveOnSuccess) {
                    activity.onSavedUpgradeAppButtonClicked(activity.anchorView);
                }
            Log.d("savedPremium", "Initial inventory query finished; enabling main UI.");
        }
	}
}
