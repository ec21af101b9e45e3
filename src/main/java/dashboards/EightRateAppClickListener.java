/*
 * Sends an EDIT intent carrying the app's store page URL when clicked, and shows a short no_store
 * toast if startActivity throws ActivityNotFoundException.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class EightRateAppClickListener implements View.OnClickListener {
    final EightAmoudiDashboardActivity activity;

    EightRateAppClickListener(EightAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No network check runs here, unlike the more-apps listener, so the intent is sent
        // whatever the connection state.
        Intent intent = new Intent("android.intent.action.EDIT", Uri.parse("http://cafebazaar.ir/app/YOUR_APP_ID/?l=fa"));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, R.string.no_store, Toast.LENGTH_SHORT).show();
        }
    }
}
