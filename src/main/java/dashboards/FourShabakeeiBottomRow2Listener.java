/*
 * Handles a click on the third bottom-dashboard row, and its action depends on the premium
 * setting. A non-premium user goes through cursor row 2 to either the index or the text screen, by
 * child count, while a premium user is sent to favorites instead.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FourShabakeeiBottomRow2Listener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity activity;

    FourShabakeeiBottomRow2Listener(final FourShabakeeiBottomDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The cursor is read only in the non-premium branch, so in premium mode the shared cursor
        // position is left untouched.
        if (!activity.settings.isPremium()) {
            // The move result is ignored, so the cursor needs at least three rows. The child
            // cursor is closed right after counting.
            activity.cursor.moveToPosition(2);
            final Cursor curChildren = activity.dbHelper.getChildren(activity.cursor.getInt(0));
            final int childCount = curChildren.getCount();
            curChildren.close();
            // For example, 2 children opens FehrestActivity and 0 children opens ShowTextActivity,
            // both with column 0's id.
            if (childCount > 0) {
                activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class)
                        .putExtra("id", activity.cursor.getInt(0)));
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class)
                        .putExtra("id", activity.cursor.getInt(0)));
            }
        } else {
            // In premium mode the row acts as a favorites shortcut and passes no id.
            activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
        }
    }
}
