/*
 * Keeps the TextView looked up by id in one OthersAdapter row view, plus that adapter. A new one
 * is made on each getView call.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import ir.telbelio.khorshidesamera.R;

public final class OthersHolder {
	TextView    textView     ;
	final OthersAdapter adapter;

	public OthersHolder(final OthersAdapter adapter,
			            final View view) {
		this.adapter =
		       adapter;

		textView =
		    (TextView) view.
		                  findViewById(
		                      R.id.item_others);
	}
}
