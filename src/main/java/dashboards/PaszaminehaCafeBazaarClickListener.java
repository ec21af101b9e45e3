package dashboards;

import android.view.View;

/**
 * Opens the app's store page over http with ACTION_EDIT. Unlike the collection button, there is no
 * connectivity check.
 */
final class PaszaminehaCafeBazaarClickListener implements View.OnClickListener{
    final PaszaminehaDashboardActivity activity;

    PaszaminehaCafeBazaarClickListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View v) {
		android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_EDIT, android.net.Uri.parse("http://cafebazaar.ir/app/YOUR_APP_PACKAGE/?l=fa"));
        activity.startActivity(i);
	}
}
