package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

/**
 * Opens the store collection link, but only when a network connection is present.
 */
final class FiveOneTwoTwoRateAppListener implements View.OnClickListener {

    final FiveOneTwoTwoDashboardActivity tarafe;

    FiveOneTwoTwoRateAppListener(final FiveOneTwoTwoDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public final void onClick(final View view) {
        // With no connection, a dialog is shown and no intent is sent.
        if (FiveOneTwoTwoDashboardActivity.getNetworkType(tarafe.getApplicationContext())
                == FiveOneTwoTwoDashboardActivity.noneType) {
            FiveOneTwoTwoDashboardActivity.showUpdateDescription(tarafe, tarafe.getString(R.string.not_connection));
        } else {
            final Intent browserIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("bazaar://collection?slug=by_author&aid=pro00040"));
            try {
                tarafe.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(tarafe, R.string.no_store, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
