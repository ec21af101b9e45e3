package dashboards;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;
import ir.telbelio.khorshidesamera.FehrestActivity;
import ir.telbelio.khorshidesamera.ShowTextActivity;

/**
 * Opens the third menu entry; what it opens depends on whether the menu is fixed.
 */
final class FourShabakeeiBottomRow2Listener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity tarafe;

    FourShabakeeiBottomRow2Listener(final FourShabakeeiBottomDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public void onClick(final View view) {
        // With a dynamic menu, row 2 of the shared cursor is used, and its position stays moved
        // afterwards.
        if (!tarafe.settings.isPremium()) {
            tarafe.cursor.moveToPosition(2);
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
            // A fixed menu puts favorites in this slot, and the cursor is not touched.
            tarafe.startActivity(new Intent(tarafe.getApplicationContext(), FavoritesActivity.class));
        }
    }
}
