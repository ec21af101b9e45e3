/*
 * Handles the fifth dashboard tile. It reads the id in column 0 of row 4 of the dashboard's shared
 * cursor and counts that entry's children through the static DatabaseHelper. It then opens the
 * list screen when there are any children, or the text screen otherwise.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class SixCircularItemFifthListener implements View.OnClickListener {
  SixCircularItemFifthListener(SixCircularDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Moves the cursor that all tile listeners share, so it must hold at least five rows. The
    // position stays at row 4 after the click.
    activity.cursor.moveToPosition(4);
    Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
    int count = c.getCount();
    // Only the row count is needed, so the child cursor is closed before navigating.
    c.close();
    if (count > 0)
      activity.startActivity(new Intent(activity.getApplicationContext(),
          FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
    else
      activity.startActivity(new Intent(activity.getApplicationContext(),
          ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
  }

  private final SixCircularDashboardActivity activity;
}
