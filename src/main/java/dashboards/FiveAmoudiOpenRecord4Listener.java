/*
 * Opens the record in row 4 of the dashboard activity's shared cursor when clicked. The record's
 * id is read from column 0. The id is passed as the "id" extra to FehrestActivity or
 * ShowTextActivity, chosen by whether dbHelper returns any children for that id.
 */
package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveAmoudiOpenRecord4Listener implements View.OnClickListener {

    private final FiveAmoudiDashboardActivity activity;

    FiveAmoudiOpenRecord4Listener(FiveAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This moves the activity's own cursor, so it stays on row 4 after the click.
        activity.cursor.moveToPosition(4);
        // A record with children opens its index, otherwise its text
        Cursor c = activity.dbHelper.getChildren(activity.cursor.getInt(0));
        int count = c.getCount();
        // The child cursor is closed right away because only its row count is needed.
        c.close();
        if(count>0) {
            activity.startActivity(new Intent(activity.getApplicationContext(),FehrestActivity.class).putExtra("id",activity.cursor.getInt(0)));
        }
        else{
            activity.startActivity(new Intent(activity.getApplicationContext(),ShowTextActivity.class).putExtra("id",activity.cursor.getInt(0)));
        }
    }

}
