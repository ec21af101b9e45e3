/*
 * Click handler that opens the about page in the text screen. The page is chosen by a fixed id
 * rather than by a database record, and its title comes from a string resource.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FourShabakeeiTopBottomDarAboutListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarAboutListener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // The id is -2 rather than a positive record id, and the title extra is passed along with
        // it.
        activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", -2).putExtra("title", activity.getString(R.string.about)));
    }
}
