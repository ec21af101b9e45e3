/*
 * Starts SearchActivity on click with no extras, building the Intent from the dashboard activity's
 * application context.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

final class TreeSearchClickListener implements View.OnClickListener {
    final TreeAmoudiDashboardActivity activity;

    TreeSearchClickListener(TreeAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
    }
}
