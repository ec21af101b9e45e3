/*
 * Keeps the TextView looked up by id in one list row view, plus the adapter that made it.
 * FehrestAdapter creates one on each getView call.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import ir.telbelio.khorshidesamera.R;

public final class FehrestHolder {
	final       FehrestAdapter adapter;

    TextView textView ;

    public FehrestHolder(final FehrestAdapter adapter,
    	                 final View view) {
		this.adapter  =
		           adapter ;

    	textView =
    	  (TextView) view.
    	              findViewById(
    				      R.id.
    				        fehrest_list_text);
    }
}
