/*
 * Receives the outcome of a purchase flow. A failed result, or a purchase rejected by
 * verifyDeveloperPayload, only hides the wait screen and returns. A verified purchase of the
 * activity's sku thanks the user, sets saveOnSuccess, runs setAsWallpaper and hides the wait
 * screen.
 */
package dashboards;

import android.util.Log;

import billing.BillingTask;
import billing.IabResult;
import billing.OnPurchaseFinishedListener;
import ir.telbelio.khorshidesamera.R;

final class PurchaseFinishedListener implements OnPurchaseFinishedListener{
    final PaszaminehaDashboardActivity activity;

    PurchaseFinishedListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onPurchaseFinished(final IabResult result, final BillingTask purchase) {
		Log.d("savedPremium", ("Purchase finished: ") + (result) + (", purchase: ") + (purchase));

            if (result.isFailure()) {
                Log.d("savedPremium", ("Error purchasing: ") + (result));
                activity.showWaitScreen(false);
                return;
            }
            // The purchase is only accepted when its developer payload checks out.
            if (!PaszaminehaDashboardActivity.verifyDeveloperPayload(purchase)) {
                Log.d("savedPremium", "Error purchasing. Authenticity verification failed.");
                activity.showWaitScreen(false);
                return;
            }
            Log.d("savedPremium", "Purchase successful.");

            // A verified purchase of any other sku is only logged, and the wait screen is not
            // hidden on that path.
            if (purchase.getSku().equals(PaszaminehaDashboardActivity.sku)) {
                Log.d("savedPremium", "Purchase is premium upgrade. Congratulating user.");
                activity.showAlert(activity.getString(R.string.thank_you));
                // saveOnSuccess is set before setAsWallpaper is called, which is the same order
                // the inventory query listener uses.
                activity.saveOnSuccess = true;
                activity.setAsWallpaper();
                activity.showWaitScreen(false);
            }
	}
}
