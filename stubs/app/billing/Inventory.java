// Stand-in for the in-app billing library's inventory: the products this user owns.
package billing;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	final Set<String> owned;

	Inventory(Set<String> owned) {
		this.owned = new HashSet<String>(owned);
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}
}
