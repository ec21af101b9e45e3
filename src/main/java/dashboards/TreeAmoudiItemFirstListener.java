/*
 * Handles the first tile of this dashboard, whose behavior depends on the activity's settings.
 * When isPremium is false, it reads the id at row 0 of the shared cursor and counts that entry's
 * children through the activity's database. It then opens the list screen if any children exist,
 * or the text screen otherwise.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class TreeAmoudiItemFirstListener implements View.OnClickListener {
  TreeAmoudiItemFirstListener(TreeAmoudiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Either open the first cursor entry or, when the setting is on, a fixed list.
    if (!activity.settings.isPremium()) {
      // Only this branch moves the shared cursor, and it needs at least one row.
      activity.cursor.moveToPosition(0);
      Cursor c = activity.database.getChildren(activity.cursor.getInt(0));
      int count = c.getCount();
      c.close();
      // For example, an id with three children opens as a list; an id with zero opens as text.
      if (count > 0)
        activity.startActivity(new Intent(activity.getApplicationContext(),
            FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
      else
        activity.startActivity(new Intent(activity.getApplicationContext(),
            ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
    } else {
      // The premium branch skips both the cursor and the database and always opens the list screen
      // for id 1.
      activity.startActivity(new Intent(activity.getApplicationContext(),
          FehrestActivity.class).putExtra("id", 1));
    }
  }

  private final TreeAmoudiDashboardActivity activity;
}
