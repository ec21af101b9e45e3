/*
 * Opens ShowTextActivity with a fixed id and the localized about title when its view is clicked,
 * launched from its FiveOneTwoTwoDashboardActivity.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveOneTwoTwoAboutListener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoAboutListener(final FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The id is the constant -2 rather than a value read from the dashboard cursor, and the
        // title is resolved from resources on each click.
        activity.startActivity(
                new Intent(activity.getApplicationContext(), ShowTextActivity.class)
                        .putExtra("id", -2)
                        .putExtra("title", activity.getString(R.string.about)));
    }
}
