/*
 * Switches PaszaminehaDashboardActivity into text mode and sets up font-size control. It hides the
 * gallery and image layouts, loads the text lines with the given font, and lists them through a
 * LinesAdapter. It then sets a seek bar from the saved "font_size" preference. The seek bar gets a
 * FontSizeTouchListener that writes sizes back and refreshes the same adapter, so that listener
 * exists only after this click.
 */
package dashboards;

import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import app.adapters.LinesAdapter;
import ir.telbelio.khorshidesamera.R;

final class FontSizeClickListener implements View.OnClickListener{
    final PaszaminehaDashboardActivity activity;

    FontSizeClickListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		activity.textMode = true;
        activity.galleryLayout.setVisibility(View.GONE);
        activity.imageLayout.setVisibility(View.GONE);
        activity.textLayout.setVisibility(View.VISIBLE);
        activity.loadTextLines("font/Zar.ttf");
        // textItems is replaced by a copy of textLines, which the adapter and the share action
        // both read.
        activity.textItems = new String[activity.textLines.size()];
        for (int i = 0; i < activity.textLines.size(); i++) {
            activity.textItems[i] = activity.textLines.get(i);
        }
        final android.widget.ListView listView = (ListView)activity.findViewById(R.id.list_show_text);
        final LinesAdapter linesAdapter = new LinesAdapter(activity, activity.textItems);
        listView.setAdapter(linesAdapter);
        final android.widget.SeekBar seekBar = (SeekBar)activity.findViewById(R.id.change_size_seekbar);
        // The bar runs from 0 to max minus min of the two dimension resources, so its progress is
        // an offset above font_size_min.
        seekBar.setMax((int) (activity.getResources().getDimension(R.dimen.font_size_max)	-
                activity.getResources().getDimension(R.dimen.font_size_min)));
        // With no saved "font_size", the default sits one third of the way up the range. For
        // example, min 12 and max 30 give 18 / 3 + 12 = 18, and then progress 6. A saved value
        // that is not an integer string makes parseInt throw.
        seekBar.setProgress(Integer.parseInt(activity.preferences.getString("font_size",
                String.valueOf((int) ((activity.getResources().getDimension(R.dimen.font_size_max)	-
                        activity.getResources().getDimension(R.dimen.font_size_min)) / 3.0F +
                        activity.getResources().getDimension(R.dimen.font_size_min)))))
                - (int) activity.getResources().getDimension(R.dimen.font_size_min));

        seekBar.setOnTouchListener(new FontSizeTouchListener(this, linesAdapter) );
	}
}
