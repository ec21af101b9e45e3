/*
 * Reopens the last text the user read, using the id stored under "record_id" in the default shared
 * preferences. When no usable id is stored, it shows a long toast instead.
 */
package dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class SixShabakeeiLastRecordListener implements View.OnClickListener {
  SixShabakeeiLastRecordListener(SixShabakeeiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
    // A missing key yields the default 0, so only positive ids count as a saved record. An id of 0
    // or less goes to the toast branch.
    if (preferences.getInt("record_id", 0) > 0) {
      // The preference is read a second time here; both reads use the same key and default.
      activity.startActivity(new Intent(activity.getApplicationContext(),
          ShowTextActivity.class).putExtra("id", preferences.getInt("record_id", 0)));
    } else
      Toast.makeText(activity.getApplicationContext(),
          activity.getString(R.string.not_find_akharin_motalee),
          Toast.LENGTH_LONG).show();
  }

  private final SixShabakeeiDashboardActivity activity;
}
