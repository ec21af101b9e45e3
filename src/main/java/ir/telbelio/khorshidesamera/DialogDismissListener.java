/*
 * Closes the dialog it was given when the clicked view is pressed; onClick uses only the dialog,
 * not the stored activity.
 */
package ir.telbelio.khorshidesamera;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final SearchActivity activity;
    final Dialog dialog;

    DialogDismissListener(SearchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
