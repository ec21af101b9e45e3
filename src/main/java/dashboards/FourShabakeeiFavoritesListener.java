/*
 * Click handler that opens the favorites screen from the dashboard activity it was given. The
 * intent is built from the application context, carries no extras, and starts a new activity on
 * each click.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

final class FourShabakeeiFavoritesListener implements View.OnClickListener {
    final FourShabakeeiDashboardActivity activity;
    FourShabakeeiFavoritesListener(FourShabakeeiDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        //show favorites
        activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
    }
}
