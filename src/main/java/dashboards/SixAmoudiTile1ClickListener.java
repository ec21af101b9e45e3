/*
 * Handles the second tile. With premium it opens SearchActivity. Without premium it reads row 1 of
 * the activity's cursor and opens FehrestActivity when that row has children in
 * DatabaseHelper.getChildren, or ShowTextActivity when it has none, passing the row's column-0
 * value as "id".
 */
package dashboards;

import android.view.View;

import app.adapters.DatabaseHelper;

final class SixAmoudiTile1ClickListener implements View.OnClickListener{
      final SixAmoudiDashboardActivity activity;

      SixAmoudiTile1ClickListener(SixAmoudiDashboardActivity activity) {
          this.activity = activity;
      }
	@Override
	public final void onClick(final View view) {
		if (activity.settings.isPremium()) {
            activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.SearchActivity.class));
        } else {
            activity.cursor.moveToPosition(1);
            // The count is taken and the child cursor closed before any activity starts. The
            // activity's cursor is left at position 1.
            android.database.Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
            int count = c.getCount();
            c.close();
            if (count > 0) {
                activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
            } else {
                activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
            }
        }
	}
}
