/*
 * Reopens the last viewed record. It reads the record_id int from default SharedPreferences; a
 * positive value starts ShowTextActivity with it as the id, and any other value shows a long
 * not_find_akharin_motalee toast.
 */
package dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveLastViewedClickListener implements View.OnClickListener {
    final FiveAmoudiDashboardActivity activity;

    FiveLastViewedClickListener(FiveAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        // A default of 0 means nothing is stored, and zero or negative ids also fall to the toast
        // branch. For example, a stored value of 12 opens record 12.
        if (prefs.getInt("record_id", 0) > 0) {
            // The preference is read a second time here, with the same key and default as the
            // check above.
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", prefs.getInt("record_id", 0)));
        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG).show();
        }
    }
}
