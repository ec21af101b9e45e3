/*
 * Holds the TextView found by id in one dashboard row view, together with the adapter that created
 * it. DashboardAdapter builds a fresh one on each getView call.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import ir.telbelio.khorshidesamera.R;

public final class DashboardHolder {
	final DashboardAdapter adapter;

    TextView textView				;

    public DashboardHolder(final DashboardAdapter adapter, final View view) {
		this.adapter =
		      adapter;

    	textView =
    	   (TextView) view.
    	         findViewById(
				          R.id.
				   text_item_list_dashboard);
    }
}
