/*
 * Reopens the last viewed record, whose id is stored under "record_id" in the default shared
 * preferences, or shows a long toast when no valid id is stored.
 */
package dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveOneTwoTwoLastRecordListener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoLastRecordListener(final FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity
                .getApplicationContext());
        // A missing key yields the default 0, so only a stored id above zero opens a record; 0 or
        // any negative value falls through to the toast.
        if (shared.getInt("record_id", 0) > 0) {
            // The preference is read a second time here. For example, a stored 57 opens
            // ShowTextActivity with id 57.
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class)
                    .putExtra("id", shared.getInt("record_id", 0)));
        } else {
            // The application context is enough for a toast, and LENGTH_LONG leaves the not-found
            // message on screen longer.
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
