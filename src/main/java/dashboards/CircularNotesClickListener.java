/*
 * Opens NotesActivity when its view is clicked, starting it from SixCircularDashboardActivity with
 * the application context.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class CircularNotesClickListener implements View.OnClickListener{
    final SixCircularDashboardActivity activity;

    CircularNotesClickListener(SixCircularDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		activity.startActivity(new android.content.Intent(activity.getApplicationContext(), NotesActivity.class));
	}
}
