/*
 * Keeps the TextView looked up by id in one search row view, plus the SearchAdapter that made it.
 * getView builds one on each call.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import ir.telbelio.khorshidesamera.R;

public final class SearchHolder {
	final SearchAdapter adapter ;
    TextView            textView;

    public SearchHolder(final SearchAdapter adapter, final View view) {
		this.adapter =
		      adapter;

    	textView =
    	   (TextView) view.
    	       findViewById(
    	    		   R.id.item_search);
    }
}
