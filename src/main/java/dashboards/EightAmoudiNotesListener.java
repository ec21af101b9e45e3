/*
 * Click handler that opens the notes screen from the dashboard activity passed to its constructor.
 * It holds only that activity reference and adds no extras to the intent.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class EightAmoudiNotesListener implements View.OnClickListener {
    final EightAmoudiDashboardActivity activity;
    EightAmoudiNotesListener(EightAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        //show notes
        activity.startActivity(new Intent(activity.getApplicationContext(), NotesActivity.class));
    }
}
