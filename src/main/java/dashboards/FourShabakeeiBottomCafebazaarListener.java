/*
 * Tries to open the app's store page URL through an EDIT intent from the bottom dashboard, and
 * falls back to a short toast when no installed app handles that intent.
 */
package dashboards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.telbelio.khorshidesamera.R;

final class FourShabakeeiBottomCafebazaarListener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity activity;

    FourShabakeeiBottomCafebazaarListener(final FourShabakeeiBottomDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Unlike the more-apps listener, no connection check is made first.
        final Intent browserIntent =
                new Intent("android.intent.action.EDIT",
                        Uri.parse("http://cafebazaar.ir/app/ir.telbelio.khorshidesamera/?l=fa"));

        try {
            // startActivity throws ActivityNotFoundException when no activity matches the EDIT
            // action with this http URI.
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // Catching the exception keeps the click from crashing the dashboard, and the user
            // gets the no_store message instead.
            Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
        }
    }
}
