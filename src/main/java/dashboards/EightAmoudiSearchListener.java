/*
 * Opens the search screen when its view is clicked, using the EightAmoudiDashboardActivity it was
 * built with to start the new screen.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

final class EightAmoudiSearchListener implements View.OnClickListener {

    final EightAmoudiDashboardActivity activity;

    EightAmoudiSearchListener(final EightAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The application context only names the target class, while the activity starts it, so no
        // new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
    }
}
