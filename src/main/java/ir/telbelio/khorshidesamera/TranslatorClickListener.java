/*
 * Starts a purchase of the "motarjem" item when its button is tapped, passing along the tapped
 * view and the dialog given at construction.
 */
package ir.telbelio.khorshidesamera;

import android.app.Dialog;
import android.view.View;

final class TranslatorClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final Dialog dialog;

    TranslatorClickListener(SearchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.activity.startPurchase("motarjem", view, this.dialog);
    }
}
