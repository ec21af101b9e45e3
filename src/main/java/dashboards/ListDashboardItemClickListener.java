/*
 * Item click handler for the dashboard list. The tapped position selects a row in the activity's
 * shared cursor, whose column 0 gives an id. The handler counts that id's children and opens the
 * list screen if there are any, or the text screen if there are none.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class ListDashboardItemClickListener implements AdapterView.OnItemClickListener {
    final ListDashboardActivity activity;
    ListDashboardItemClickListener(ListDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list position maps straight to the cursor row, so the list must be backed by this
        // cursor in the same order: tapping the third item gives position 2 and reads row 2.
        activity.cursor.moveToPosition(position);
        Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
        int count = c.getCount();
        // Only the count is used, so the child cursor is closed here; the activity's cursor stays
        // open.
        c.close();
        if (count > 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
        }
    }
}
