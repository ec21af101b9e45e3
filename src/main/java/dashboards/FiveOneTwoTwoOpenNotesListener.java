package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

/**
 * Opens the notes screen from this dashboard.
 */
final class FiveOneTwoTwoOpenNotesListener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity tarafe;

    FiveOneTwoTwoOpenNotesListener(final FiveOneTwoTwoDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public void onClick(final View view) {
        // The intent is built from the application context but started by the activity.
        tarafe.startActivity(new Intent(tarafe.getApplicationContext(), NotesActivity.class));
    }
}
