package dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

/**
 * Reopens the last stored record, or shows a notice when none is stored.
 */
final class FiveOneTwoTwoLastRecordListener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity tarafe;

    FiveOneTwoTwoLastRecordListener(final FiveOneTwoTwoDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public final void onClick(final View view) {
        final SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(tarafe
                .getApplicationContext());
        // Only positive ids count; the default 0 means no record was saved, so zero or negative
        // shows the toast instead.
        if (shared.getInt("record_id", 0) > 0) {
            // The preference is read again here, so the id sent matches the one just checked.
            tarafe.startActivity(new Intent(tarafe.getApplicationContext(), ShowTextActivity.class)
                    .putExtra("id", shared.getInt("record_id", 0)));
        } else {
            Toast.makeText(tarafe.getApplicationContext(),
                    tarafe.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG)
                    .show();
        }
    }
}
