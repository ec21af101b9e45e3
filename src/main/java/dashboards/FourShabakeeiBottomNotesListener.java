/*
 * Opens the notes screen when its view is clicked, using the FourShabakeeiBottomDashboardActivity
 * it was built with to start the new screen.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class FourShabakeeiBottomNotesListener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity activity;

    FourShabakeeiBottomNotesListener(final FourShabakeeiBottomDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The application context only names the target class, while the activity starts it, so no
        // new-task flag is needed.
        activity.startActivity(new Intent(activity.getApplicationContext(), NotesActivity.class));
    }
}
