package dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FiveRateAppClickListener implements View.OnClickListener {
    final FiveAmoudiDashboardActivity activity;

    FiveRateAppClickListener(FiveAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts an EDIT intent on the app's web page, with no network check first.
        Intent intent = new Intent("android.intent.action.EDIT", Uri.parse("http://cafebazaar.ir/app/YOUR_APP_ID/?l=fa"));
        this.activity.startActivity(intent);
    }
}
