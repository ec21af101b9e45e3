/*
 * Opens the record whose id is stored under "record_id" in the default shared preferences, for
 * SixAmoudiDashboardActivity, or shows a long toast when no usable id is stored.
 */
package dashboards;

import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class SixAmoudiLastRecordClickListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiLastRecordClickListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		final android.content.SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // A missing key reads as 0, so only ids above zero open ShowTextActivity. For example,
        // record_id 3 is passed as extra id 3.
        if (sharedPreferences.getInt("record_id", 0) > 0) {
            activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", sharedPreferences.getInt("record_id", 0)));
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG).show();
        }
	}
}
