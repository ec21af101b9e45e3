/*
 * Handles the sixth tile. Without premium it reads row 5 of the activity's cursor and opens
 * FehrestActivity when that row has children in DatabaseHelper.getChildren, or ShowTextActivity
 * when it has none, passing the row's column-0 value as "id". With premium it opens the store's
 * by-author collection through a bazaar: URI when a network is available.
 */
package dashboards;

import android.view.View;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.R;

final class SixAmoudiTile5ClickListener implements View.OnClickListener{
      final SixAmoudiDashboardActivity activity;

      SixAmoudiTile5ClickListener(SixAmoudiDashboardActivity activity) {
          this.activity = activity;
      }
	@Override
	public final void onClick(final View view) {
		if (!activity.settings.isPremium()) {
            activity.cursor.moveToPosition(5);
            // The child cursor only supplies a count and is closed before launching. The
            // activity's cursor stays at position 5.
            android.database.Cursor c = DatabaseHelper.getChildren(activity.cursor.getInt(0));
            int count = c.getCount();
            c.close();
            if (count > 0)
            {
                activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.FehrestActivity.class).putExtra("id", activity.cursor.getInt(0)));
            }
            else {
                activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ir.telbelio.khorshidesamera.ShowTextActivity.class).putExtra("id", activity.cursor.getInt(0)));
            }
        } else {
            // When getNetworkType equals noneType, only the not-connection text is shown through
            // showUpdateDescription and nothing is launched.
            if (SixAmoudiDashboardActivity.getNetworkType(activity.getApplicationContext()) == SixAmoudiDashboardActivity.noneType)
            {
                SixAmoudiDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
            }
            else {
                android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
                try {
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    android.widget.Toast.makeText(activity, R.string.no_store, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        }
	}
}
