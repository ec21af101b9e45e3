/*
 * Runs when billing setup completes. A failed setup is only logged, and in either case the
 * activity moves on to its upgrade handler with its result view.
 */
package ir.telbelio.khorshidesamera;

import android.util.Log;

import billing.IabResult;
import billing.SetupFinishedListener;

final class PremiumSetupListener implements SetupFinishedListener {
	final SearchActivity activity;
	PremiumSetupListener(SearchActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onSetupFinished(IabResult result) {
		Log.d("savedPremium", "Setup finished.");

        if (!result.isSuccess()) {
            Log.d("savedPremium", "Problem setting up In-app Billing: " + result);
        }
		activity.onSavedUpgradeAppButtonClicked(activity.resultView);
	}
}
