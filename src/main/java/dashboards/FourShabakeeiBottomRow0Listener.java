package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

/**
 * Opens the first menu entry; what it opens depends on whether the menu is fixed.
 */
final class FourShabakeeiBottomRow0Listener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity tarafe;

    FourShabakeeiBottomRow0Listener(final FourShabakeeiBottomDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public void onClick(final View view) {
        // With a dynamic menu, row 0 of the shared cursor is used, and its position stays moved
        // afterwards.
        if (!tarafe.settings.isPremium()) {
            tarafe.cursor.moveToPosition(0);

            final Cursor curChildren = tarafe.dbHelper.getChildren(tarafe.cursor.getInt(0));
            final int childCount = curChildren.getCount();
            curChildren.close();
            // An item with children opens as a list; one with none opens its text.
            if (childCount > 0) {
                tarafe.startActivity(new Intent(tarafe.getApplicationContext(), FehrestActivity.class)
                        .putExtra("id", tarafe.cursor.getInt(0)));
            } else {
                tarafe.startActivity(new Intent(tarafe.getApplicationContext(), ShowTextActivity.class)
                        .putExtra("id", tarafe.cursor.getInt(0)));
            }
        } else {
            // A fixed menu always opens the list for id 1, without touching the cursor.
            tarafe.startActivity(new Intent(tarafe.getApplicationContext(), FehrestActivity.class)
                    .putExtra("id", 1));
        }
    }
}
