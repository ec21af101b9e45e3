/*
 * Click handler that reopens the last saved record. It reads "record_id" from the default shared
 * preferences and either opens the text screen with that id or shows a long toast when none is
 * stored.
 */
package dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class ListDashboardLastRecordListener implements View.OnClickListener {
    final ListDashboardActivity activity;
    ListDashboardLastRecordListener(ListDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // The default of 0 stands for nothing saved, and only positive ids open a record: a saved
        // 8 opens the text screen with extra id 8, while 0 or a negative value shows the toast.
        if (prefs.getInt("record_id", 0) > 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", prefs.getInt("record_id", 0)));
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG).show();
        }
    }
}
