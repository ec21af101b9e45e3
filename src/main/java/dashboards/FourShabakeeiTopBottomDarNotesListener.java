/*
 * Click handler that opens the notes screen from the top-bottom dashboard activity. It holds only
 * that activity reference, and the intent carries no extras.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class FourShabakeeiTopBottomDarNotesListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarNotesListener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), NotesActivity.class));
    }
}
