/*
 * Starts an ACTION_EDIT intent on the store's http app page and shows a short toast if no activity
 * can handle it. Unlike the bazaar-scheme listener, it does not check the network first.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class PaszaminehaCafeBazaarClickListener implements View.OnClickListener{
    final PaszaminehaDashboardActivity activity;

    PaszaminehaCafeBazaarClickListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View v) {
		android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_EDIT, android.net.Uri.parse("http://cafebazaar.ir/app/YOUR_APP_PACKAGE/?l=fa"));
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
        }
	}
}
