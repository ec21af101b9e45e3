/*
 * Click handler that opens the app's store page with an edit intent so the user can rate it. It
 * shows a short toast when no installed app can handle the intent.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class ListDashboardRateAppListener implements View.OnClickListener {
    final ListDashboardActivity activity;
    ListDashboardRateAppListener(ListDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Unlike the more-apps handler, this sends the intent without checking the network first.
        Intent profileIntent = new Intent(Intent.ACTION_EDIT, Uri.parse("http://cafebazaar.ir/app/ir.telbelio.khorshidesamera/?l=fa"));
        try {
            activity.startActivity(profileIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
        }
    }
}
