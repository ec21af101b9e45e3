package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

/**
 * Opens the about text in ShowTextActivity.
 */
final class FourShabakeeiBottomAboutListener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity tarafe;

    FourShabakeeiBottomAboutListener(final FourShabakeeiBottomDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public final void onClick(final View view) {
        // The id -2 and the title string are passed together; ShowTextActivity receives no record
        // id here.
        tarafe.startActivity(
                new Intent(tarafe.getApplicationContext(), ShowTextActivity.class)
                        .putExtra("id", -2)
                        .putExtra("title", tarafe.getString(R.string.about)));
    }
}
