// Stand-in for the in-app billing library: told when an inventory query ends.
package billing;

public interface InventoryListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
