/*
 * Opens NotesActivity when its view is clicked, starting it from SixAmoudiDashboardActivity with
 * the application context.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class SixAmoudiNotesClickListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiNotesClickListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		activity.startActivity(new android.content.Intent(activity.getApplicationContext(), NotesActivity.class));
	}
}
