package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

/**
 * Opens the item in row 2 of the activity's shared cursor.
 */
final class FiveOneTwoTwoOpenRow2Listener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity tarafe;

    FiveOneTwoTwoOpenRow2Listener(final FiveOneTwoTwoDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public final void onClick(final View view) {
        // This moves the activity's own cursor, so its position stays changed after the click.
        tarafe.cursor.moveToPosition(2);
        final Cursor curChildren = tarafe.dbHelper.getChildren(tarafe.cursor.getInt(0));
        final int childCount = curChildren.getCount();
        curChildren.close();

        // An item with children opens as a list in FehrestActivity; one with none opens its text.
        if (childCount > 0) {
            tarafe.startActivity(new Intent(tarafe.getApplicationContext(), FehrestActivity.class)
                    .putExtra("id", tarafe.cursor.getInt(0)));
        } else {
            tarafe.startActivity(new Intent(tarafe.getApplicationContext(), ShowTextActivity.class)
                    .putExtra("id", tarafe.cursor.getInt(0)));
        }
    }
}
