/*
 * Starts an ACTION_EDIT intent on the store's http app page for SixAmoudiDashboardActivity and
 * shows a short toast when no activity can handle it. No network check is made.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class SixAmoudiCafeBazaarClickListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiCafeBazaarClickListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View v) {
		android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_EDIT, android.net.Uri.parse("http://cafebazaar.ir/app/YOUR_APP_PACKAGE/?l=fa"));
        try {
            activity.startActivity(i);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(activity, R.string.no_store, android.widget.Toast.LENGTH_SHORT).show();
        }
	}
}
