package dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FiveOneBeCharRateListener implements View.OnClickListener {

    private final FiveOneBeCharDashboardActivity activity;

    FiveOneBeCharRateListener(FiveOneBeCharDashboardActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View v) {
        // There is no network check here. If no app handles ACTION_EDIT for this URI,
        // startActivity throws ActivityNotFoundException.
        Intent intent1 = new Intent(Intent.ACTION_EDIT, Uri.parse("http://cafebazaar.ir/app/YOUR_APP_ID/?l=fa"));
        activity.startActivity(intent1);

    }

}
