/*
 * Click handler that opens the notes screen from the dashboard activity passed in. It holds only
 * that activity reference, and the started intent carries no extras.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class FourShabakeeiNotesListener implements View.OnClickListener {
    final FourShabakeeiDashboardActivity activity;
    FourShabakeeiNotesListener(FourShabakeeiDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        //show notes
        activity.startActivity(new Intent(activity.getApplicationContext(), NotesActivity.class));
    }
}
