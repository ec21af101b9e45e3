/*
 * Opens ShowTextActivity with the fixed id -2 and the localized about string as its title when the
 * dashboard's about button is clicked.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveOneBeCharAboutListener implements View.OnClickListener {

    private final FiveOneBeCharDashboardActivity activity;

    FiveOneBeCharAboutListener(FiveOneBeCharDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both extras go on one intent, and the title is resolved from R.string.about through the
        // activity's resources.
        activity.startActivity(
                new Intent(activity.getApplicationContext(), ShowTextActivity.class)
                        .putExtra("id", -2)
                        .putExtra("title", activity.getString(R.string.about))
        );

    }

}
