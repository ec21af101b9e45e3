/*
 * Click handler that toggles background sound on its dashboard. It pauses or starts the activity's
 * player and keeps the playOnResume flag and the sound button icon in step with the player.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class PaszaminehaSoundToggleListener implements View.OnClickListener {
    final PaszaminehaDashboardActivity activity;
    PaszaminehaSoundToggleListener(PaszaminehaDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // The flag alone picks the branch; when it is true the player is paused and both the flag
        // and the icon turn off.
        if (activity.playOnResume) {
            activity.player.pause();
            activity.playOnResume = false;
            activity.soundButton.setImageResource(R.drawable.btn_sound_off);
        } else {
            // If start throws IllegalStateException the player is paused instead, and the flag
            // and icon stay off.
            try {
                activity.player.start();
                // These two lines run only after start returns normally, so the flag and icon turn
                // on only when playback began.
                activity.playOnResume = true;
                activity.soundButton.setImageResource(R.drawable.btn_sound_on);
            } catch (IllegalStateException e) {
                activity.player.pause();
            }
        }
    }
}
