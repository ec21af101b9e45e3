/*
 * Opens ShowTextActivity on click, passing the fixed id -2 instead of a cursor row id, and the
 * about string resource as the title extra.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class FiveAboutClickListener implements View.OnClickListener {
    final FiveAmoudiDashboardActivity activity;

    FiveAboutClickListener(FiveAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The application context builds the Intent, and the activity starts it.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", -2).putExtra("title", this.activity.getString(R.string.about)));
    }
}
