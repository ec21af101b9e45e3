/*
 * Chooses a screen from the activity's settings. When isPremium() is false, the click opens the
 * item at row 2 of the shared cursor, going to FehrestActivity if DatabaseHelper.getChildren
 * returns rows for its column-0 id and to ShowTextActivity if not. When isPremium() is true, it
 * opens FavoritesActivity.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.FavoritesActivity;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class TreeAmoudiItemThirdListener implements View.OnClickListener {
    final TreeAmoudiDashboardActivity activity;

    TreeAmoudiItemThirdListener(TreeAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.settings.isPremium()) {
            // Only the non-premium branch touches the shared cursor; the premium branch leaves its
            // position unchanged.
            this.activity.cursor.moveToPosition(2);
            Cursor c = DatabaseHelper.getChildren(this.activity.cursor.getInt(0));
            int count = c.getCount();
            // The child cursor is closed right after its count is read. For example, 1 row leads
            // to FehrestActivity and 0 rows lead to ShowTextActivity.
            c.close();
            if (count > 0) {
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FehrestActivity.class).putExtra("id", this.activity.cursor.getInt(0)));
            } else {
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", this.activity.cursor.getInt(0)));
            }
        } else {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FavoritesActivity.class));
        }
    }
}
