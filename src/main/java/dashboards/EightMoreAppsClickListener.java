package dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class EightMoreAppsClickListener implements View.OnClickListener {
   final EightAmoudiDashboardActivity activity;

   EightMoreAppsClickListener(EightAmoudiDashboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // With no network, this shows the not_connection alert and starts nothing.
      if(EightAmoudiDashboardActivity.getNetworkType(this.activity.getApplicationContext()) == EightAmoudiDashboardActivity.NETWORK_NONE) {
         this.activity.showAlert(this.activity.getString(R.string.not_connection));
      } else {
         // Starting this VIEW intent throws ActivityNotFoundException if no installed app handles
         // the scheme.
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("bazaar://collection?slug=by_author&aid=YOUR_DEVELOPER_ID"));
         this.activity.startActivity(intent);
      }

   }
}
