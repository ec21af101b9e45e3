/*
 * Shows a list of text items in a font from the assets, sized by the font_size preference, with an
 * optional highlighted style chosen at construction. Items arrive through setItems, which
 * refreshes the list; until then getCount reports zero. getView reads the preference each time it
 * binds a row, so a changed font size appears as rows are redrawn.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.telbelio.khorshidesamera.R;

import java.util.ArrayList;

public final class OthersAdapter extends BaseAdapter {
	Context         context;
    SharedPreferences    prefs;
    OthersHolder            holder;
    Typeface        typeface;
    /**
     * A raw list. getView casts each element to CharSequence, so every element must be text.
     */
    ArrayList               items;
    /**
     * When true, every row gets the list_selector background and black text. When false, those
     * properties are left as the layout set them.
     */
    boolean                 highlighted;

	public OthersAdapter(Context context, boolean highlighted) {
		this.context = context;

        this.highlighted = highlighted;
        items = null;

        typeface =
   		  Typeface.
   		         createFromAsset(
   		                 context.getAssets(),
   		                 "font/" + "BNazanin.ttf"
                         );
	}

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes show up on the
     * next redraw.
     */
    public final void setItems(final ArrayList items) {
    	this.items = items;

    	notifyDataSetChanged();
    }

    @Override
	public final int getCount() {
		// A null list counts as empty, so the list can be shown before setItems runs.
		return
		    items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Assumes items is set. The list reaches this method only for positions below getCount.
		return
		    items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
	    return
	        0;
	}

	@Override
	public final View getView(final int position,
			                  View convertView,
			                  final ViewGroup parent) {
		if(convertView == null) {
		    convertView =
            ((LayoutInflater) context.
                getSystemService(Context.
                    LAYOUT_INFLATER_SERVICE)).
                        inflate(
                            R.layout.item_show_others,
                            null);
		}

		// A new holder is made on each call, so the TextView is looked up again even on recycled
		// views.
		holder =
		  new OthersHolder(
		    this,
		    convertView);

		holder.
		  textView.
		    	setVisibility(
		    	   View.
		    	       VISIBLE);

		prefs =
		  PreferenceManager.
		     getDefaultSharedPreferences(context);

		holder.
		  textView.
		       setTypeface(typeface);
		// The size in pixels comes from the font_size preference, stored as a string. When the
		// preference is absent, the default is the minimum plus a third of the range: min 30 and
		// max 60 give 40. A stored value that is not a number makes parseFloat throw.
		holder.
		  textView.
		         setTextSize(TypedValue.COMPLEX_UNIT_PX,

		Float.
		  parseFloat(
		  prefs.
		     getString(
		         "font_size",

		String.valueOf(


		((context.getResources().
		      getDimension(
		          R.dimen.font_size_max
		          ) -
		context.getResources().
		      getDimension(
		          R.dimen.font_size_min
		          )) / 3) +

		context.getResources().
		      getDimension(
		          R.dimen.font_size_min
		          )))));

		if(highlighted) {
			holder.
		       textView.
		           setBackgroundResource(
		               R.drawable.
		                   list_selector);
			holder.
		       textView.
  	              setTextColor(
	                     Color.
	                         BLACK);
		}

		holder.
		  textView.setText(
		      (CharSequence) getItem(position));

		return
		       convertView;
	}
}
