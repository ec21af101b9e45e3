/*
 * Receives the outcome of a purchase started from the search screen. A failure only ends the
 * loading state. A success first passes the purchase to SearchActivity.runBillingTask. Then, if
 * the SKU is the book's, it thanks the user, marks the activity premium and refreshes its UI.
 */
package ir.telbelio.khorshidesamera;

import android.util.Log;

import billing.BillingTask;
import billing.IabResult;
import billing.OnPurchaseFinishedListener;

final class PremiumPurchaseListener implements OnPurchaseFinishedListener {
	final SearchActivity activity;
	PremiumPurchaseListener(SearchActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onPurchaseFinished(IabResult result, BillingTask purchase) {
		Log.d("savedPremium", "Purchase finished: " + result + ", purchase: "
                + purchase);

        if (result.isFailure()) {
            Log.d("savedPremium", "Error purchasing: " + result);
            activity.setLoading(false);
            return;
        }
        SearchActivity.runBillingTask(purchase);

        Log.d("savedPremium", "Purchase successful.");

        // For any other SKU, setLoading(false) is not reached, because it is only called inside
        // this branch.
        if (purchase.getSku().equals(SearchActivity.bookTitle)) {
            // bought the premium upgrade!
            Log.d("savedPremium", "Purchase is premium upgrade. Congratulating user.");
            activity.showAlert(activity.getString(R.string.thank_you));
            activity.premium = true;
            activity. updateUi();
            activity.setLoading(false);
        }
	}
}
