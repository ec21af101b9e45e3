/*
 * Opens the text screen in about mode, passing the fixed id -2 and the localized about string as
 * its title, with no database lookup.
 */
package dashboards;

import android.content.Intent;
import android.view.View;

import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

final class SixCircularAboutListener implements View.OnClickListener {
  SixCircularAboutListener(SixCircularDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity
        .startActivity(new Intent(activity.getApplicationContext(),
            ShowTextActivity.class).putExtra("id", -2).putExtra("title",
                activity.getString(R.string.about)));
  }

  /**
   * The owning dashboard, used both as the launch context and as the source of the title string.
   */
  private final SixCircularDashboardActivity activity;
}
