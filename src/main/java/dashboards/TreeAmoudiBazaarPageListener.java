package dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a web page addressed by this app's package name; no network check is made before
 * launching.
 */
final class TreeAmoudiBazaarPageListener implements View.OnClickListener {
  TreeAmoudiBazaarPageListener(TreeAmoudiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent i = new Intent(Intent.ACTION_EDIT, Uri
        .parse("http://cafebazaar.ir/app/ir.telbelio.khorshidesamera/?l=fa"));
    activity.startActivity(i);
  }

  private final TreeAmoudiDashboardActivity activity;
}
