/*
 * Opens ShowTextActivity for the tapped favorite, passing the record id read from the first column
 * of the activity's cursor.
 */
package ir.telbelio.khorshidesamera;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FavoriteItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FavoritesActivity activity;

	FavoriteItemClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		Intent intent = new Intent(activity.getApplicationContext(), ShowTextActivity.class);
		// The cursor must be moved to the tapped position before column 0 is read; the id is
		// stored as text, so it is parsed to an int.
		activity.cursor.moveToPosition(pos);
		intent.putExtra("id", Integer.parseInt(activity.cursor.getString(0)));
		activity.startActivity(intent);
	}
}
