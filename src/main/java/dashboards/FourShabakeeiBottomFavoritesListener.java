package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

/**
 * Opens the favorites screen, whatever the menu mode is.
 */
final class FourShabakeeiBottomFavoritesListener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity tarafe;

    FourShabakeeiBottomFavoritesListener(final FourShabakeeiBottomDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public void onClick(final View view) {
        // The intent is built from the application context but started by the activity.
        tarafe.startActivity(new Intent(tarafe.getApplicationContext(), FavoritesActivity.class));
    }
}
