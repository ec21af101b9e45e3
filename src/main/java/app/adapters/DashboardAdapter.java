/*
 * Binds the rows of a cursor to dashboard list items. Each item shows column 1 in a font loaded
 * from the app's assets, and the part that matches the query string is drawn in black. The list
 * view calls getCount to size the list and getView for each position. getView moves the shared
 * cursor to that position before reading it, so the cursor's position is state that every call
 * changes. The query starts blank, and nothing in this class reassigns it after the constructor.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.telbelio.khorshidesamera.AppSettings;
import ir.telbelio.khorshidesamera.R;

public final class DashboardAdapter extends BaseAdapter {
	String            query     ;

	Context           context   ;
	/**
	 * Shared by getCount and getView. Each getView call repositions it, so afterwards it points at
	 * the last row drawn.
	 */
	Cursor            cursor    ;
	String            fontName  ;
	/**
	 * Built once in the constructor, so every getView call reuses the same font object instead of
	 * loading the asset for each row.
	 */
	Typeface          typeface  ;

	public DashboardAdapter(final Context context,
		                    final Cursor cursor) {
		this.query      =
		          ""           ;
		this.context    =
		       context         ;
		this.cursor     =
		       cursor          ;

		this.fontName   =
               "BNazanin.ttf" ;
		this.typeface   =
          Typeface.
                 createFromAsset(
                        context.getAssets(),
                        "font/" +
                        this.fontName);
	}

	@Override
	public final int getCount() {
		// Reports one less than the cursor's row count, so the list never asks for the cursor's
		// last row. A cursor of 8 rows shows positions 0 to 6.
		return
			cursor.
		  getCount() - 1;
	}

	@Override
	public final Object getItem(final int position) {
		// No item object is returned; getView reads the row data straight from the cursor.
		return
		        null;
	}

	@Override
	public final long getItemId(final int position) {
	    // Every position reports id 0, so the list cannot tell rows apart by id.
	    return
	            0;
	}

	@Override
	public final View getView(final int position,
			                  View view,
			                  final ViewGroup viewGroup) {
	    // The row layout is inflated only when the list offers no recycled view; a recycled view
	    // is reused as it is.
	    if(view == null) {
	    	view =
	    		((LayoutInflater) context.
	    			getSystemService(
	    			    Context.
	    			        LAYOUT_INFLATER_SERVICE)).
	    				 inflate(
	    				     R.layout.
	    				   item_list_dashboard,
	    				   null);
	    }

	    // This must run before any getString call below, because every column read comes from the
	    // cursor's current row.
	    cursor.
	    	moveToPosition(position);

	    // A new holder is built on every call, so the TextView lookup by id is repeated even for
	    // recycled views.
	    final DashboardHolder dashboardHolder =
	                    new DashboardHolder(this,
	                                        view);

		dashboardHolder.
			textView.
			       setTypeface(
			           typeface);

		final Spannable     spannableString   ;

		// The displayed text is column 1 with underscores turned into spaces and outer whitespace
		// trimmed. For example, "_a_b_" becomes "a b".
		spannableString =
	    new SpannableString(
			cursor.getString(1).
			    replace(
			        "_",
				    " ").
				          trim());
		if(cursor.getString(1).
			replace('\u200F',
				' ').
				    replace('\u200E',
				        ' ').
			indexOf(
			    AppSettings.normalize(
					query)) >= 0) {
			// The span starts at the match index and ends at that index plus the length of query
			// as stored. The index is recomputed for each bound from the same expression.
			spannableString.
			    setSpan(
			        new ForegroundColorSpan(
			            Color.parseColor("#000000")),

			cursor.
			   getString(1).
			       replace('\u200F',
			           ' ').
			       replace('\u200E',
			           ' ').
				indexOf(
				    AppSettings.normalize(query)),
				
			cursor.
			   getString(1).
			       replace('\u200F',
			           ' ').
			       replace('\u200E',
			           ' ').
				indexOf(
				    AppSettings.normalize(query))
				        + query.length(),
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		dashboardHolder.
		    textView.
		          setText(spannableString);

		// Marks the TextView as selected, which a TextView needs in order to run a marquee if its
		// layout asks for one.
		dashboardHolder.textView.
		                  setSelected(true);

	    return
	        view;
	}
}
