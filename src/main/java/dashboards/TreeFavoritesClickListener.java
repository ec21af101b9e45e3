/*
 * Starts FavoritesActivity on click, building the Intent from the dashboard activity's application
 * context and passing no extras.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

final class TreeFavoritesClickListener implements View.OnClickListener {
    final TreeAmoudiDashboardActivity activity;

    TreeFavoritesClickListener(TreeAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
    }
}
