/*
 * Click handler that opens the search screen from the dashboard activity it was given. The intent
 * is built from the application context and carries no extras, so search starts empty.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

final class FourShabakeeiSearchListener implements View.OnClickListener {
    final FourShabakeeiDashboardActivity activity;
    FourShabakeeiSearchListener(FourShabakeeiDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        //show search page
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
    }
}
