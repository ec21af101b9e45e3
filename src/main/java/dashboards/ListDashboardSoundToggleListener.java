/*
 * Click handler that toggles background sound on the list dashboard. It flips the activity's
 * playOnResume flag, pauses or starts its player, and swaps the sound button icon to match.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class ListDashboardSoundToggleListener implements View.OnClickListener {
    final ListDashboardActivity activity;
    ListDashboardSoundToggleListener(ListDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // The branch follows the flag, not the player's own state.
        if (activity.playOnResume) {
            activity.player.pause();
            activity.playOnResume = false;
            activity.soundButton.setImageResource(R.drawable.btn_sound_off);
        } else {
            // If start throws IllegalStateException, pause is called, but the flag and icon are
            // still set to on afterwards.
            try {
                activity.player.start();
            } catch (IllegalStateException e) {
                activity.player.pause();
            }
            activity.playOnResume = true;
            activity.soundButton.setImageResource(R.drawable.btn_sound_on);
        }
    }
}
