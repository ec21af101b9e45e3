// Stand-in for the in-app billing helper of the store's billing service, which cannot be had here.
// Setup succeeds, the inventory holds no purchase and a purchase flow ends unpaid. Only a test's
// own call may add a product to purchases; no code of the app does.
package billing;

import android.app.Activity;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper {
	/** Products this user has bought. Empty unless a test adds one. */
	public static final Set<String> purchases = new HashSet<String>();

	public BillingHelper(Activity activity, String publicKey) {
	}

	public void startSetup(SetupFinishedListener listener) {
		listener.onSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
	}

	public void queryInventoryAsync(InventoryListener listener) {
		listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."),
				new Inventory(purchases));
	}

	public void launchPurchaseFlow(Activity activity, String sku, OnPurchaseFinishedListener listener,
			String payload) {
		if (purchases.contains(sku)) {
			listener.onPurchaseFinished(new IabResult(IabResult.OK, "Purchase successful."),
					new BillingTask(sku, payload));
		} else {
			listener.onPurchaseFinished(new IabResult(IabResult.USER_CANCELED, "Purchase not paid."), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
