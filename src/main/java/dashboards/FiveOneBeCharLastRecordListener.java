/*
 * Reopens the last-read record, whose id is stored under "record_id" in the default shared
 * preferences. If no usable id is stored, a long toast shows the not-found message instead.
 */
package dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveOneBeCharLastRecordListener implements View.OnClickListener {

    private final FiveOneBeCharDashboardActivity activity;

    FiveOneBeCharLastRecordListener(FiveOneBeCharDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // A missing key reads as 0, so only ids above 0 open a text. For example, 57 opens
        // ShowTextActivity with id 57, while 0 or a negative value shows the toast.
        if (prefs.getInt("record_id", 0) > 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class)
                    .putExtra("id", prefs.getInt("record_id", 0)));
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG).show();
        }

    }

}
