/*
 * Click handler that opens the search screen from the list dashboard activity. The intent carries
 * no extras, so search starts empty.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

final class ListDashboardSearchListener implements View.OnClickListener {
    final ListDashboardActivity activity;
    ListDashboardSearchListener(ListDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        //show search page
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
    }
}
