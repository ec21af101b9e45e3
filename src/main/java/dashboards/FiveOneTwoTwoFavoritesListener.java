/*
 * Opens the favorites screen when its view is clicked, using the FiveOneTwoTwoDashboardActivity it
 * was built with to start the new screen.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

final class FiveOneTwoTwoFavoritesListener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoFavoritesListener(final FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The application context only names the target class, while the activity starts it, so no
        // new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
    }
}
