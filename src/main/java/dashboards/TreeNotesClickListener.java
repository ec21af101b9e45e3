/*
 * Starts NotesActivity on click with no extras, using the dashboard activity's application context
 * to build the Intent.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class TreeNotesClickListener implements View.OnClickListener {
    final TreeAmoudiDashboardActivity activity;

    TreeNotesClickListener(TreeAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), NotesActivity.class));
    }
}
