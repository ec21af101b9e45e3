/*
 * Opens FavoritesActivity when its view is clicked, starting it from SixAmoudiDashboardActivity
 * with the application context.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.FavoritesActivity;

final class SixAmoudiFavoritesClickListener implements View.OnClickListener{
    final SixAmoudiDashboardActivity activity;

    SixAmoudiFavoritesClickListener(SixAmoudiDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		activity.startActivity(new android.content.Intent(activity.getApplicationContext(), FavoritesActivity.class));
	}
}
