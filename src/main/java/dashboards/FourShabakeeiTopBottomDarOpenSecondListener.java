/*
 * Click handler for the second dashboard button, which depends on premium state. Without premium
 * it reads the row at index 1 of the activity's shared cursor and opens the list screen if that
 * row has children or the text screen if it has none. With premium it opens the search screen
 * instead.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.SearchActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FourShabakeeiTopBottomDarOpenSecondListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarOpenSecondListener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // The non-premium path moves the activity's own cursor to index 1 and leaves it there, so
        // the cursor needs at least two rows.
        if (!activity.settings.isPremium()) {
            activity.cursor.moveToPosition(1);
            Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
            int count = c.getCount();
            c.close();
            if (count > 0) {
                activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
            }
        } else {
            // In the premium layout this button leads to search, and no cursor row is read.
            activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
        }
    }
}
