/*
 * Opens the notes screen from this dashboard with a plain intent that carries no extras.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.NotesActivity;

final class SixShabakeeiNotesListener implements View.OnClickListener {
  SixShabakeeiNotesListener(SixShabakeeiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.startActivity(new Intent(activity.getApplicationContext(),
        NotesActivity.class));
  }

  /**
   * The dashboard used as the launch context.
   */
  private final SixShabakeeiDashboardActivity activity;
}
