package dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page over http with the EDIT action.
 */
final class FourShabakeeiCafebazaarListener implements View.OnClickListener {

    final FourShabakeeiDashboardActivity tarafe;

    FourShabakeeiCafebazaarListener(final FourShabakeeiDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public final void onClick(final View view) {
        // Unlike the rate listener, no connection check is made first.
        final Intent browserIntent =
                new Intent("android.intent.action.EDIT",
                        Uri.parse("http://cafebazaar.ir/app/ir.telbelio.khorshidesamera/?l=fa"));

        tarafe.startActivity(browserIntent);
    }
}
