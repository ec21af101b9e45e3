/*
 * Launches a store collection view on click, but only after the activity's static getNetworkType
 * reports a connection. With NETWORK_NONE it shows the activity's alert with the not_connection
 * text and sends no intent.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class EightMoreAppsClickListener implements View.OnClickListener {
   final EightAmoudiDashboardActivity activity;

   EightMoreAppsClickListener(EightAmoudiDashboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Only the NETWORK_NONE value blocks the launch; any other network type goes on to the else
      // branch.
      if(EightAmoudiDashboardActivity.getNetworkType(this.activity.getApplicationContext()) == EightAmoudiDashboardActivity.NETWORK_NONE) {
         this.activity.showAlert(this.activity.getString(R.string.not_connection));
      } else {
         // If no installed app handles the scheme, a message says the store is not installed.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
         try {
            // Without the catch below, a missing handler would throw out of onClick.
            this.activity.startActivity(intent);
         } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, R.string.no_store, Toast.LENGTH_SHORT).show();
         }
      }

   }
}
