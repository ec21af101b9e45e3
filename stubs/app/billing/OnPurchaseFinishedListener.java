// Stand-in for the in-app billing library: told when a purchase flow ends.
package billing;

public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(IabResult result, BillingTask purchase);
}
