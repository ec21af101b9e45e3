/*
 * Handles the second tile: the id at row 1 of the shared cursor is checked for children through
 * the activity's database. The click then opens the list screen or, for an entry with no children,
 * the text screen.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class SixShabakeeiItemSecondListener implements View.OnClickListener {
	SixShabakeeiItemSecondListener(SixShabakeeiDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Needs at least two rows; the position is left at row 1 for any later reader.
		activity.cursor.moveToPosition(1);
		Cursor c = activity.database.getChildren(activity.cursor.getInt(0));
		int count = c.getCount();
		// Only the count is kept, so the child cursor is released before starting the next screen.
		c.close();
		if (count > 0)
			activity.startActivity(new Intent(activity.getApplicationContext(),
					FehrestActivity.class).putExtra("id", activity.cursor
					.getInt(0)));
		else
			activity.startActivity(new Intent(activity.getApplicationContext(),
					ShowTextActivity.class)
					.putExtra("id", activity.cursor.getInt(0)));
	}

	private final SixShabakeeiDashboardActivity activity;
}
