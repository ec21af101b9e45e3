/*
 * Click handler that opens the search screen from the top-bottom dashboard activity. The intent is
 * built from the application context and carries no extras.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

final class FourShabakeeiTopBottomDarSearchListener implements View.OnClickListener {
    final FourShabakeeiTopBottomDarDashboardActivity activity;
    FourShabakeeiTopBottomDarSearchListener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
    }
}
