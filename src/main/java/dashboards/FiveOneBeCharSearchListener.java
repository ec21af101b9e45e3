/*
 * Opens SearchActivity when its view is clicked, starting it from the application context of the
 * dashboard activity given to the constructor; the clicked view itself is ignored.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

final class FiveOneBeCharSearchListener implements View.OnClickListener {

    private final FiveOneBeCharDashboardActivity activity;

    FiveOneBeCharSearchListener(FiveOneBeCharDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));
    }

}
