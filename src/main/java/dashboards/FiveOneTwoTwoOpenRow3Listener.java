/*
 * Handles a click on the fourth dashboard row. It looks up that row's id in the activity's shared
 * cursor, then opens the index screen if the row has children, or the text screen if it has none.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveOneTwoTwoOpenRow3Listener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoOpenRow3Listener(final FiveOneTwoTwoDashboardActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {

        // Moves the activity's shared cursor, and the position stays there afterwards; the boolean
        // result is ignored, so the cursor needs at least four rows.
        activity.cursor.moveToPosition(3);

        // Column 0 of the current row is taken as the id, and the children cursor is used only to
        // count them.
        final Cursor curChildren = activity.dbHelper.getChildren(activity.cursor.getInt(0));
        final int childCount = curChildren.getCount();
        // Closed right after counting, so the child cursor is not kept open while the next
        // activity starts.
        curChildren.close();
        // For example, 1 child opens FehrestActivity with the row id, and 0 children opens
        // ShowTextActivity with the same id.
        if (childCount > 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class)
                    .putExtra("id", activity.cursor.getInt(0)));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class)
                    .putExtra("id", activity.cursor.getInt(0)));
        }
    }
}
