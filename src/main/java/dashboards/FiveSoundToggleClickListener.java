/*
 * Toggles the activity's player on click. It pauses the player when hasSound is true, or starts it
 * otherwise, then flips hasSound and swaps soundButton's image to match.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class FiveSoundToggleClickListener implements View.OnClickListener {
    final FiveAmoudiDashboardActivity activity;

    FiveSoundToggleClickListener(FiveAmoudiDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The return keeps the start branch below from running right after a pause.
        if (this.activity.hasSound) {
            this.activity.player.pause();
            this.activity.hasSound = false;
            this.activity.soundButton.setImageResource(R.drawable.btn_sound_off);
            return;
        }
        // If start throws IllegalStateException, pause is called instead, yet hasSound and the
        // icon still switch to on.
        try {
            this.activity.player.start();
        } catch (IllegalStateException e) {
            this.activity.player.pause();
        }
        this.activity.hasSound = true;
        this.activity.soundButton.setImageResource(R.drawable.btn_sound_on);
    }
}
