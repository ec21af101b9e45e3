/*
 * Handles the first tile. Without premium it reads row 0 of the activity's cursor and counts that
 * row's children through DatabaseHelper.getChildren. It then opens FehrestActivity when there are
 * children, or ShowTextActivity when there are none, passing the row's column-0 value as "id".
 * With premium it opens FehrestActivity with id 1.
 */
package dashboards;

import android.view.View;

import app.adapters.DatabaseHelper;

final class SixAmoudiTile0ClickListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiTile0ClickListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		if (!activity.settings.isPremium()) {
            activity.cursor.moveToPosition(0);
            // The child cursor is only used for its count and is closed before any activity
            // starts. The activity's cursor stays at position 0.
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
            activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.FehrestActivity.class).putExtra("id", 1));
        }	
	}
}
