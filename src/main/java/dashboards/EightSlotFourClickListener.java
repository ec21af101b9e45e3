/*
 * Routes a click to the item at row 4 of the activity's shared cursor. It picks FehrestActivity
 * when DatabaseHelper.getChildren returns rows for the row's column-0 id, and ShowTextActivity
 * when it returns none.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class EightSlotFourClickListener implements View.OnClickListener {
    final EightAmoudiDashboardActivity activity;

    EightSlotFourClickListener(EightAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.cursor.moveToPosition(4);
        Cursor c = DatabaseHelper.getChildren(this.activity.cursor.getInt(0));
        // Only the row count is needed, so the count is read and the child cursor closed before
        // navigating. For example, 3 rows lead to FehrestActivity and 0 rows lead to
        // ShowTextActivity.
        int count = c.getCount();
        c.close();
        if (count > 0) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FehrestActivity.class).putExtra("id", this.activity.cursor.getInt(0)));
        } else {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", this.activity.cursor.getInt(0)));
        }
    }
}
