/*
 * Handles the fifth tile. Without premium it reads row 4 of the activity's cursor and opens
 * FehrestActivity when that row has children in DatabaseHelper.getChildren, or ShowTextActivity
 * when it has none, passing the row's column-0 value as "id". With premium it opens the record
 * stored under "record_id" in the default shared preferences.
 */
package dashboards;

import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.R;

final class SixAmoudiTile4ClickListener implements View.OnClickListener{
      final SixAmoudiDashboardActivity activity;

      SixAmoudiTile4ClickListener(SixAmoudiDashboardActivity activity) {
          this.activity = activity;
      }
	@Override
	public final void onClick(final View view) {
		if (!activity.settings.isPremium()) {
            activity.cursor.moveToPosition(4);
            // The count is taken and the child cursor closed before launching. The activity's
            // cursor is left at position 4.
            android.database.Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
            int count = c.getCount();
            c.close();
            if (count > 0)
            {
                activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
            }
            else {
                activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
            }
        } else {
            final android.content.SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            // A missing key reads as 0, so only an id above zero opens ShowTextActivity, and any
            // other value shows a long toast. For example, record_id 9 opens extra id 9.
            if (sharedPreferences.getInt("record_id", 0) > 0) {
                activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.ShowTextActivity.class).putExtra("id", sharedPreferences.getInt("record_id", 0)));
            } else {
                android.widget.Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.not_find_akharin_motalee), android.widget.Toast.LENGTH_LONG).show();
            }
        }	
	}

}
