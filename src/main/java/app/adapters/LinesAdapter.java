/*
 * Turns the lines of one page into styled TextViews for a list. getView rereads the font and size
 * from the default shared preferences on every bind, strips the markers, places background spans
 * over the search matches and clickable spans over the footnote references, which report to the
 * FootnoteCallback given through setFootnoteCallback. highlight and refresh only store state and
 * ask the list to rebind.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.StringUtils;

/**
 * The lines of one page, in the font and size the preferences hold, without the markers, with the
 * search word highlighted and each footnote reference "(n)" tappable.
 */
public final class LinesAdapter extends BaseAdapter {
	/**
	 * Group 1 holds the digits, so "(12)" gives group 1 "12".
	 */
	static final Pattern FOOTNOTE_REF = Pattern.compile("\\((\\d+)\\)");
	Context context;
	String[] lines;
	String searchText = "";
	FootnoteCallback footnoteCallback;

	public LinesAdapter(Context context, String[] lines) {
		this.context = context;
		this.lines = lines;
	}

	/**
	 * Rebinding makes getView reread the font preferences, so call this after they change.
	 */
	public final void refresh() {
		notifyDataSetChanged();
	}

	/** The word to highlight; "" clears it. */
	public final void highlight(String word) {
		searchText = word;
		notifyDataSetChanged();
	}

	public final void setFootnoteCallback(FootnoteCallback callback) {
		footnoteCallback = callback;
	}

	@Override
	public final int getCount() {
		return lines.length;
	}

	@Override
	public final Object getItem(int position) {
		return lines[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		float min = context.getResources().getDimension(R.dimen.font_size_min);
		float max = context.getResources().getDimension(R.dimen.font_size_max);
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"font/" + prefs.getString("font_style", "BNazanin.ttf")));
		// getDimension returns pixels, so the unit is PX; with a minimum of 12 and a maximum of 30
		// the default size is (30-12)/3+12 = 18.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(prefs.getString("font_size", String.valueOf((max - min) / 3 + min))));
		// The markers are removed before any span is placed, so the match offsets index the text
		// that is shown.
		String line = lines[position].replace("#bc", "").replace("#cc", "").replace("#te", "")
				.replace("#em", "").replace("#sa", "");
		SpannableString text = new SpannableString(line);
		int color = context.getResources().getColor(R.color.text_color_search_search);
		Pair match = StringUtils.findMatch(line, searchText, 0);
		// Each later search starts at the end of the previous match; the loop stops once findMatch
		// reports a negative start.
		while ((Integer) match.first >= 0) {
			text.setSpan(new BackgroundColorSpan(color), (Integer) match.first, (Integer) match.second,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			match = StringUtils.findMatch(line, searchText, (Integer) match.second);
		}
		Matcher ref = FOOTNOTE_REF.matcher(line);
		while (ref.find()) {
			// A new final string for each match, so each span reports its own reference, e.g.
			// "(3)" reports "[3]".
			final String footnote = "[" + ref.group(1) + "]";
			text.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					footnoteCallback.onFootnoteClick(footnote);
				}
			}, ref.start(), ref.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(text);
		// Without LinkMovementMethod the ClickableSpans would not get taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		return textView;
	}
}
