// Stand-in for the in-app billing library's purchase record.
package billing;

public class BillingTask {
	final String sku;
	final String payload;

	BillingTask(String sku, String payload) {
		this.sku = sku;
		this.payload = payload;
	}

	public String getSku() {
		return sku;
	}

	/** Verifies the developer payload that the purchase flow was started with. */
	public boolean execute() {
		return payload != null && payload.length() > 0;
	}

	@Override
	public String toString() {
		return "BillingTask(" + sku + ")";
	}
}
