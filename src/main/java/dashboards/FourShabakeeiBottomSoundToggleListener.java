/*
 * Toggles the bottom dashboard's background music by flipping the activity's resumeMusic flag, the
 * player state and the sound button icon together, so all three stay matched.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class FourShabakeeiBottomSoundToggleListener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity activity;

    FourShabakeeiBottomSoundToggleListener(final FourShabakeeiBottomDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // resumeMusic is read as "music is on", so a click while it is true pauses the player and
        // shows the off icon.
        if (activity.resumeMusic) {
            activity.musicPlayer.pause();
            activity.resumeMusic = false;
            activity.soundButton.setImageResource(R.drawable.btn_sound_off);
        } else {
            // An IllegalStateException from start is caught and answered with pause, and the flag
            // and the on icon are set even in that case.
            try {
                activity.musicPlayer.start();
            } catch (final IllegalStateException e) {
                activity.musicPlayer.pause();
            }
            activity.resumeMusic = true;
            activity.soundButton.setImageResource(R.drawable.btn_sound_on);
        }
    }
}
