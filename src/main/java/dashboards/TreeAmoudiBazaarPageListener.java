/*
 * Sends the user to this app's store web page through an edit intent built from a fixed link. When
 * nothing can handle the intent, it shows a short toast instead.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class TreeAmoudiBazaarPageListener implements View.OnClickListener {
  TreeAmoudiBazaarPageListener(TreeAmoudiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent i = new Intent(Intent.ACTION_EDIT, Uri
        .parse("http://cafebazaar.ir/app/ir.telbelio.khorshidesamera/?l=fa"));
    // The catch turns an unresolved intent into a toast instead of a crash.
    try {
      activity.startActivity(i);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
    }
  }

  private final TreeAmoudiDashboardActivity activity;
}
