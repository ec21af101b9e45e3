/*
 * Click handler that opens the favorites screen from the top-bottom dashboard activity. It holds
 * only that activity reference, and the intent is built from the application context with no
 * extras.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

final class FourShabakeeiTopBottomDarFavoritesListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarFavoritesListener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
    }
}
