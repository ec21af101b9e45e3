/*
 * Toggles the favorite state of the record shown in ShowTextActivity, updating the button image
 * and the database together and confirming with a toast.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.widget.Toast;

import app.adapters.DatabaseHelper;

final class FavoriteClickListener implements android.view.View.OnClickListener {
	final ShowTextActivity activity;

	FavoriteClickListener(ShowTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A negative recordId means there is no record to mark, so the user only gets the long
		// "inactive" message.
		if (activity.recordId >= 0) {
			// Status 2 means favorited; clicking sets it to 0, and any other status, including 0,
			// becomes 2.
			if (DatabaseHelper.getFavoriteStatus(activity.recordId) == 2) {
				activity.favoriteButton.setImageResource(R.drawable.btn_un_favorited);
				DatabaseHelper.setFavorite(activity.recordId, 0);
				Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.un_favorited), Toast.LENGTH_SHORT);
				toast.show();
			} else {
				activity.favoriteButton.setImageResource(R.drawable.btn_favorited);
				DatabaseHelper.setFavorite(activity.recordId, 2);
				Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.favorited), Toast.LENGTH_SHORT);
				toast.show();
			}
		} else {
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.un_active_favorite), Toast.LENGTH_LONG);
			toast.show();
		}
	}
}
