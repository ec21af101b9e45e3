package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

/**
 * Opens the notes screen from this dashboard's button.
 */
final class FiveOneBeCharOpenNotesListener implements View.OnClickListener {

    final FiveOneBeCharDashboardActivity tarafe;

    FiveOneBeCharOpenNotesListener(final FiveOneBeCharDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public final void onClick(final View view) {
        // The intent is built from the application context but started by the activity.
        tarafe.startActivity(new Intent(tarafe.getApplicationContext(), NotesActivity.class));
    }
}
