/*
 * Click handler for the first entry of the dashboard's shared cursor. It reads that row's id from
 * column 0, counts the row's children, and opens the list screen if there are any or the text
 * screen if there are none, passing the id.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FourShabakeeiOpenFirstListener implements View.OnClickListener{
    final FourShabakeeiDashboardActivity activity;
    FourShabakeeiOpenFirstListener(FourShabakeeiDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // This moves the activity's own cursor, which stays at row 0 afterwards; the cursor needs
        // a row at this index.
        activity.cursor.moveToPosition(0);
        Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
        int count = c.getCount();
        // Only the row count is needed, so the child cursor is closed before any screen starts.
        c.close();
        if (count > 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
        }
    }
}
