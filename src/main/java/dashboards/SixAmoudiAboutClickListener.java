/*
 * Opens ShowTextActivity for SixAmoudiDashboardActivity with the fixed id -2, not a stored record
 * id, and with the about string as its title.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class SixAmoudiAboutClickListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiAboutClickListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		activity.startActivity(new android.content.Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", -2).putExtra("title", activity.getString(R.string.about)));

	}
}
