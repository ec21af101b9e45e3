/*
 * Handles a click on the first bottom-dashboard row, and its action depends on the premium
 * setting. A non-premium user goes through cursor row 0 to either the index or the text screen, by
 * child count, while a premium user always opens the index screen for id 1.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FourShabakeeiBottomRow0Listener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity activity;

    FourShabakeeiBottomRow0Listener(final FourShabakeeiBottomDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The cursor is read only in the non-premium branch, so in premium mode the shared cursor
        // position is left untouched.
        if (!activity.settings.isPremium()) {
            // The move result is ignored, so the cursor must hold a row 0. The child cursor is
            // closed right after counting.
            activity.cursor.moveToPosition(0);

            final Cursor curChildren = activity.dbHelper.getChildren(activity.cursor.getInt(0));
            final int childCount = curChildren.getCount();
            curChildren.close();
            if (childCount > 0) {
                activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class)
                        .putExtra("id", activity.cursor.getInt(0)));
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class)
                        .putExtra("id", activity.cursor.getInt(0)));
            }
        } else {
            // A fixed id 1 is passed instead of the cursor row's id.
            activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class)
                    .putExtra("id", 1));
        }
    }
}
