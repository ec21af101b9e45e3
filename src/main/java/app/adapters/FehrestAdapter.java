/*
 * Binds cursor rows to list items, showing column 1 in a font from the assets and coloring the
 * part that matches a search query with a color resource. Callers swap the data through
 * setCursorAndQuery, or through setCursor for a blank query; both refresh the list. getCount and
 * getView both move the same cursor, so its position is shared state that each call changes.
 */
package app.adapters;

import android.content.Context;
import android.database.Cursor;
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

public final class FehrestAdapter extends BaseAdapter {
	/**
	 * Search text used for highlighting. It also decides, in getCount, whether the last row may be
	 * hidden.
	 */
	String            query     ;

	Context           context   ;
	Cursor            cursor    ;
	String            fontName  ;
	Typeface          typeface  ;

	public FehrestAdapter(final Context context,
		                  final Cursor cursor) {
		this.query      =
		           ""          ;
		this.context    =
		       context         ;
		this.cursor     =
		        cursor         ;

		this.fontName   =
		    "BNazanin.ttf";
		this.typeface   =
		  Typeface.
		         createFromAsset(
		                context.getAssets(),
		                "font/" +
		                this.fontName);
	}

	/**
	 * Resets the query to blank, which lets getCount hide the last row again when its other
	 * conditions hold.
	 */
	public final void setCursor(final Cursor cursor) {
		setCursorAndQuery(cursor, "");
	}

	public final void setCursorAndQuery(final Cursor cursor,
			                            final String query) {
		// A null cursor keeps the current one, but the query is still replaced and the list still
		// refreshed.
		if(cursor != null) {
			this.cursor = cursor;
		}

		this.query =
		         query;

		// Tells the list view to call getCount and getView again for the new cursor or query.
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// Positioning is needed because the last getView may have left the cursor on any row.
		// parseInt throws NumberFormatException if column 5 holds null or non-integer text.
		cursor.
		  moveToFirst();

		// The last row is left out when the setting is enabled, the query is blank and column 5 of
		// the first row is 1: ten rows show nine. Column 5 is read only when the setting is enabled,
		// the query is blank and the cursor has a row, so an empty list is never read.
		return
			new AppSettings(
				context).
				       isPremium() &&
		query.
		  trim().
		        length() == 0 &&
			cursor.getCount() > 0 &&
			Integer.
		  parseInt(
			  cursor.
			      getString(5)) == 1 ?
			cursor.
			    getCount() - 1 :
		    cursor.getCount();
	}

	@Override
	public final Object getItem(final int position) {
		return
		        null;
	}

	@Override
	public final long getItemId(final int position) {
		return
		        0;
	}

	@Override
	public final View getView(final int position,
			                  View view,
			                  final ViewGroup viewGroup) {
		// Only a missing view is inflated. A recycled view keeps its earlier text until setText
		// below.
		if(view == null) {
			view =
				((LayoutInflater) context.
					getSystemService(
							Context.
							LAYOUT_INFLATER_SERVICE)).
								inflate(
									R.layout.
									    item_fehrest,
									null);
		}

		// This must come before the reads below, because getCount may have left the cursor on the
		// first row.
		cursor.
		  moveToPosition(
			      position);

		final FehrestHolder fehrestHolder =
			new FehrestHolder(
				this,
				view);

		fehrestHolder.
			textView.
			       setTypeface(typeface);

		final Spannable spannable =
	  new SpannableString(
			  cursor.
			      getString(1).
				    trim().
				    replace(
				    		"_",
				    		" ").
				    replace(
				    		'\u200F',
				    		' ').
				    replace(
				    		'\u200E',
				    		' '));

		// The search uses the same cleaned text as the display, so the index found points into the
		// characters shown. indexOf gives -1 when the query is absent, which skips the span.
		if(cursor.
				  getString(1).
				      trim().
				      replace(
				    		  "_",
				    		  " ").
				    replace(
				    		'\u200F',
				    		' ').
				    replace(
				    		'\u200E',
				    		' ').
				    		indexOf(
				    				AppSettings.
				    				       normalize(
				    					   query)) >= 0) {
			// The span runs from the match index to that index plus the length of query as passed
			// in, colored from a color resource.
			spannable.setSpan(
				new ForegroundColorSpan(
					context.getResources().
							getColor(R.color.
							text_color_search_fehrest_list_text)),
	  cursor.
		  getString(1).
		      trim().
		      replace(
		    		  "_",
		    		  " ").
		    replace(
		    		'\u200F',
		    		' ').
		    replace(
		    		'\u200E',
		    		' ').
		      indexOf(
				  AppSettings.
				      normalize(
					      query)),

			cursor.
			   getString(1).
			       trim().
			       replace(
			    		   "_",
			    		   " ").
			    replace(
			    		'\u200F',
			    		' ').
			    replace(
			    		'\u200E',
			    		' ').
				      	 indexOf(
						     AppSettings.normalize(query))
								+ query.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		fehrestHolder.

			textView.
			       setText(spannable);

		// Selection is what lets a TextView run a marquee if its layout asks for one.
		fehrestHolder.
		  textView.
			      setSelected(true);

		return
		         view;
	}
}
