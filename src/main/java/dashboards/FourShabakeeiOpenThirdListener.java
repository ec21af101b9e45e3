/*
 * Click handler for the third entry, at index 2, of the dashboard's shared cursor. It counts that
 * row's children and opens the list screen if there are any, or the text screen if there are none,
 * passing column 0 as the id.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FourShabakeeiOpenThirdListener implements View.OnClickListener {
    final FourShabakeeiDashboardActivity activity;
    FourShabakeeiOpenThirdListener(FourShabakeeiDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // This moves the activity's own cursor, which stays at index 2 afterwards, so the cursor
        // must hold at least three rows.
        activity.cursor.moveToPosition(2);
        Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
        int count = c.getCount();
        // Only the count is used, so the child cursor is closed at once.
        c.close();
        if (count > 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
        }
    }
}
