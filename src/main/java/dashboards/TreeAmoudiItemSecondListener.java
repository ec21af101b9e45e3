/*
 * Handles the second tile of this dashboard. When isPremium is false, it reads the id at row 1 of
 * the shared cursor and checks that entry's children through the activity's database. It then
 * opens the list screen or, for an entry with no children, the text screen. Otherwise the click
 * opens search.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.SearchActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class TreeAmoudiItemSecondListener implements View.OnClickListener {
  TreeAmoudiItemSecondListener(TreeAmoudiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Either open the second cursor entry or, when the setting is on, the search screen.
    if (!activity.settings.isPremium()) {
      // Row 1 requires at least two rows in the shared cursor; the premium branch never reads it.
      activity.cursor.moveToPosition(1);
      Cursor c = activity.database.getChildren(activity.cursor.getInt(0));
      int count = c.getCount();
      // The child cursor is closed right after counting because only its size matters.
      c.close();
      if (count > 0)
        activity.startActivity(new Intent(activity.getApplicationContext(),
            FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
      else
        activity.startActivity(new Intent(activity.getApplicationContext(),
            ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
    } else {
      // The search intent carries no extras, so the screen starts empty.
      activity.startActivity(new Intent(activity.getApplicationContext(),
          SearchActivity.class));
    }
  }

  private final TreeAmoudiDashboardActivity activity;
}
