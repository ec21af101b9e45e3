/*
 * Renders search results in one of two modes: plain text items, or matches described by the lists
 * of record ids, part indexes, and start and end offsets passed to setResults. In match mode,
 * getView fetches the record through DatabaseHelper and picks one %-separated part of column 3 or
 * column 1. It then drops lines containing .jpg and shows the highlighted match with word-boundary
 * context, optionally surrounded by text from column 8. getCount follows starts once it is set and
 * items otherwise. The display options come from the search_content and search_title preferences.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.telbelio.khorshidesamera.R;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

public final class SearchAdapter extends BaseAdapter {
	Context           context   ;
	DatabaseHelper    dbHelper  ;
	ArrayList         items     ;
	SearchHolder          holder;
	Typeface          typeface  ;

	SharedPreferences    prefs     ;
	/**
	 * cursorIds, partIndexes, starts and ends run in parallel: entry i of each describes result
	 * row i, so all four need at least getCount entries. getView picks its mode from cursorIds
	 * while getCount uses starts, so setResults sets both together.
	 */
	ArrayList               cursorIds     ;
	ArrayList               partIndexes   ;
	/**
	 * getView applies these as offsets into the part text after its .jpg lines are removed, not
	 * into the raw column.
	 */
	ArrayList               starts        ;
	ArrayList               ends          ;

	/**
	 * Static and not final, so any change to it applies to every instance at once.
	 */
	private static int  contextWords =
			                10;

	public SearchAdapter(final Context context) {
		this.context    =
		       context         ;
		items           =
		          null         ;
		typeface        =
		  Typeface.
		      createFromAsset(context.getAssets(),
					          "font/" +
					          "BYekan.ttf");

		// One helper per adapter, queried once for each row that getView binds.
		dbHelper        =
		           new DatabaseHelper(
		        		   context)    ;
	}

    /**
     * Clears both modes: items, and starts, which getCount follows once setResults has run.
     */
    public final void clearResults() {
        items = null;
        starts = null;

        notifyDataSetChanged();
    }

    /**
     * Stores the four lists as given, without copying them. clearResults drops only items and
     * starts, so cursorIds stays set afterwards.
     */
    public final void setResults(final ArrayList cursorIds,
			                     final ArrayList partIndexes,
			                     final ArrayList starts,
			                     final ArrayList ends) {
    	this.cursorIds    =
    	   cursorIds;

    	this.partIndexes  =
    				partIndexes ;

    	this.starts       =
    		    starts;

    	this.ends         =
    		   ends  ;

        notifyDataSetChanged();
    }

    @Override
	public final int getCount() {
		// With starts holding 3 offsets, the list shows 3 rows whatever items holds; with both
		// null it shows none.
		return
	     this.starts == null ?
	    		(items == null ?
	    			0 : items.size()) : this.starts.size();
	}

	@Override
	public final Object getItem(final int position) {
		return
		    0;
	}

	@Override
	public final long getItemId(final int position) {
		return
	        0;
	}

	@Override
	public final View getView(final int position ,
			                  View convertView,
			                  final ViewGroup parent) {
		if(convertView == null) {
	        convertView =
		   ((LayoutInflater) context.
		      getSystemService(
			   Context.
				  LAYOUT_INFLATER_SERVICE)).
		         inflate(
			         R.layout.
				    item_show_search,
				null);
		}

	    holder =
	       new SearchHolder(
	    		   this ,
                   convertView
                   );

	    holder.
	      textView.
	    	      setVisibility(
	               View.
	                   VISIBLE);

	    prefs =
	      PreferenceManager.
	          getDefaultSharedPreferences(
                   context);

	    holder.
	      textView.
	           setTypeface(
	               typeface);
	    // The same rule as the other text list: the font_size preference, or the minimum plus a
	    // third of the range when the preference is unset.
	    holder.
	      textView.
	            setTextSize(TypedValue.COMPLEX_UNIT_PX,

	            Float.
	              parseFloat(
	              prefs.
	                 getString(
	                     "font_size",

	          String.
                valueOf(


          (
                  (context.
                          getResources().
                          getDimension(
                                  R.dimen.
                                      font_size_max
                                  ) -
                   context.
                          getResources().
                          getDimension(
                                  R.dimen.
                                      font_size_min
                                  )) / 3) +

                   context.
                          getResources().
                          getDimension(
                                  R.dimen.
                                      font_size_min
                                  )))));

	    if(cursorIds !=
	              null) {
	    	// Each cursorIds entry is cast to Integer, so it must hold one. The returned cursor is
	    	// closed at the end of this branch.
	    	final Cursor cursor =
                           dbHelper.
                           getRecord(
                           (Integer) cursorIds.
                              get(
                                  position)
                                  );

	    	cursor.moveToFirst();

	    	String rowText = 
	    	prefs.
	    		getString(
	    			"search_content",
	    			"true").
	    				equals("true") ?
	    						cursor.
	    						getString(3).
	    						replace('\u200F', ' ').
	    						replace('\u200E', ' ') :
	    							cursor.
	    							getString(1);
	    							
	    										// Splits on % and takes the part at
	    										// partIndexes[position], then removes the #bc and
	    										// #cc markers. For example, "a%b#bc%c" with index 1
	    										// gives "b". An index past the last part throws
	    										// ArrayIndexOutOfBoundsException.
	    										final String text =
	          rowText.
                    split("%") [
						(Integer) partIndexes.
                                      get(position)].
							   replace("#bc",
							           "").
							   replace("#cc",
							           "");
	    	// Lines are split on CRLF only, so a bare \n stays inside a single line.
	    	final String[] lines =
	    	     text.
                        split("\r\n");
	    	int i = 0;

	    	rowText =
	    	"";

	    	// Keeps only the lines without .jpg and rejoins them with CRLF. If the last line is
	    	// dropped, the kept line before it keeps its separator: ["x", "y.jpg"] gives "x\r\n".
	    	while(i < lines.length) {
	    		if(lines[i].
	    				indexOf(
	    						".jpg") ==
	    								-1) {
	    			rowText +=
	    				    lines[i];

	    			if(i < lines.length - 1) {
	    				rowText +=
	    				          "\r\n";
	    			}
	    		}

	    		i +=
	    		 1;
	    	}

    	// Holds the cleaned part, so the match highlight can be placed with the stored offsets
    	// before the context is cut out.
    	final SpannableStringBuilder fullText =
                    SpannableStringBuilder.
                   valueOf(rowText);

				// The background highlight covers starts[position] to ends[position]. Offsets
				// beyond the text length make setSpan throw.
				fullText.
					     setSpan(
					    		 new BackgroundColorSpan(
								   context.getResources().
					                getColor(
										R.color.
										text_color_search_search)),


					   (Integer) this.starts.get(
                                   position),
					   (Integer) this.ends.get(
                                   position),
					                      Spannable.
					                          SPAN_EXCLUSIVE_INCLUSIVE);

				// The word iterator runs over the same cleaned text, so its boundary offsets match
				// both fullText and rowText.
				final BreakIterator wordIterator =
			   BreakIterator.
			           getWordInstance(
			               new Locale(
			        "ar-AE"));

				wordIterator.
			         setText(
			             fullText.toString());

				final SpannableStringBuilder
	          adapterText = new SpannableStringBuilder();
	    // The left edge starts at the match start. preceding returns BreakIterator.DONE (-1) once
	    // no boundary lies before it, which ends the walk early near the start of the text.
	    final int textStart   = (Integer) this.starts.
							           get(position);
	              int start   = textStart;
				  int end;
	          int boundariesBefore   = 0;

				// Widen the match by up to contextWords word boundaries on each side
				while(boundariesBefore < contextWords) {
					end =
				wordIterator.
		   preceding(start);

					if(end == -1) {
						break;
					}

					start =
					 	end ;
					boundariesBefore   +=
						 1;
				}

    // The right edge walks forward the same way from the match end; following returns -1 after the
    // last boundary. For "aa bb cc" with a match at 3..5, the left walk goes 3, 2, 0 and the right
    // walk goes 5, 6, 8, so the whole text is kept.
    final int textEnd    =
			(Integer) this.ends.
                                     get(position);
    int boundariesAfter             =
                 0;

	end =
		       textEnd;

	while(boundariesAfter < contextWords) {
		final int following =
		        wordIterator.
	    following(end);

		if(following == -1) {
			break;
	    } else {
	    	boundariesAfter +=
	    		  1;
	    	end =
	    		following;
	    }
	}

	// The excerpt is built only when the widened range is non-empty; otherwise adapterText gets
	// only what the search_content block appends below.
	if(end > start) {
		// A leading ellipsis shows that text before the cut was dropped.
		if(start > 0) {
			adapterText.
			       append(
			           "... ");
	    }

		// With search_title on, the first two /-separated parts of column 8 are written before the
		// excerpt. A column 8 value without a / throws ArrayIndexOutOfBoundsException.
		if(prefs.
	      getString(
	          "search_title",
		      "true").
	          equals("true")) {
        final String[] split =

	   cursor.
	       getString(8).
	      split("/");

        adapterText.
	       append(
			split[0] + " / " + split[1] + " / ");
	    }

	    // Remembers where the excerpt begins, so the copied highlight can be shifted into
	    // adapterText.
	    final int newTextStart =
	    		       adapterText.length();

		// This range lines up with fullText, because fullText was built from this same rowText.
		adapterText.
				   append(
				       rowText,
					 start,
					          end);


	    // A match at textStart 3, with the excerpt cut from start 0 after a 10-character prefix,
	    // lands at 10 + (3 - 0) = 13.
	    TextUtils.
	    	     copySpansFrom(
	    			 fullText,
				   textStart,
				   textEnd,
				   BackgroundColorSpan.
				   class,
				   adapterText,
				   newTextStart +
 (textStart -
					            //Start-equivalent of this text in the extracted string
					             start));

	    	// A trailing ellipsis shows that text after the cut was dropped.
	    	if(end < fullText.length() ) {
	    		adapterText.
	    		    append(
	    		        " ...");
	    	}
	    }

	    // With search_content on, column 8 is appended after a blank line, with underscores turned
	    // to spaces, drawn at 65% size, centered and in a color resource.
	    if(prefs.
	    	 getString(
	    			 "search_content",
	    			 "true").
	    			 equals("true")) {

		  final Spannable spannableString   =
			new SpannableString(
	               "\n\n" +
	            cursor.getString(8).
	                   replace("_",
			           " "));
	    	spannableString.
	    	     setSpan(
	    	    		 new RelativeSizeSpan(
	                     0.65f)               ,
	    		    0,
	    		    spannableString.
	    		        length   (),
	    		    Spannable.
	    		        SPAN_EXCLUSIVE_EXCLUSIVE);

	    	spannableString.
	    	    setSpan(
	    	    	   new ForegroundColorSpan(
                       context.getResources().
                               getColor(
								R.color.
								text_color_adress_item_finded_search)),
	    		  0,
	    		  spannableString.
	    		       length   (),
	    		  Spannable.
	    		         SPAN_EXCLUSIVE_EXCLUSIVE);

	    	spannableString.
	    	    setSpan(
	    	    	     new AlignmentSpan.
	    	    	    Standard(
	    	    	    		 Layout.
	    	    	    		     Alignment.
	    	    	    		         ALIGN_CENTER),
	    		  0,
	    		  spannableString.
	    		       length   (),
	    		  Spannable.
	    		       SPAN_EXCLUSIVE_EXCLUSIVE);

	    	adapterText.
	    		   append(spannableString);
	    }

	    // A new cursor is fetched for every bound row, and nothing after this line reads it.
	    cursor.close();

	    holder.
	       textView.
	             setText(adapterText);
	} else {
		// In text mode each item is cast to CharSequence, so items must hold text.
		holder.
		    textView.
		    	    setText((CharSequence) items.get(position));
	}

    return
        convertView;
	}
}
