/*
 * Keeps the activity's selectedIndex in step with the gallery's selection, then has the activity
 * show the large image for that position and redraw the thumbnail highlight.
 */
package dashboards;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the selected thumbnail's full image and marks the thumbnail as selected.
 */
final class PaszaminehaGallerySelectListener implements AdapterView.OnItemSelectedListener {
    final PaszaminehaDashboardActivity activity;

    PaszaminehaGallerySelectListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		activity.showImage(position);
		activity.highlightSelectedImage();
	}
	/**
	 * Nothing happens when the selection is cleared, so the last image stays on screen.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
