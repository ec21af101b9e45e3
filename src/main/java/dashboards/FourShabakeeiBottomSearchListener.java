package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.SearchActivity;

/**
 * Opens the search screen, whatever the menu mode is.
 */
final class FourShabakeeiBottomSearchListener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity tarafe;

    FourShabakeeiBottomSearchListener(final FourShabakeeiBottomDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public void onClick(final View view) {
        // The intent is built from the application context but started by the activity.
        tarafe.startActivity(new Intent(tarafe.getApplicationContext(), SearchActivity.class));
    }
}
