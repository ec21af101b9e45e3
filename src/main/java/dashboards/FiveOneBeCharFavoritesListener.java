/*
 * Opens FavoritesActivity when its view is clicked, starting it from the application context of
 * the dashboard activity given to the constructor; the clicked view itself is ignored.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

final class FiveOneBeCharFavoritesListener implements View.OnClickListener {

    private final FiveOneBeCharDashboardActivity activity;

    FiveOneBeCharFavoritesListener(FiveOneBeCharDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
    }
    }
