/*
 * Toggles the dashboard's background music and its sound icon on each click. It flips the
 * activity's resumeMusic flag, which decides whether this click pauses or starts the activity's
 * musicPlayer.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class FiveOneBeCharSoundToggleListener implements View.OnClickListener {

    private final FiveOneBeCharDashboardActivity activity;

    FiveOneBeCharSoundToggleListener(FiveOneBeCharDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.resumeMusic) {
            activity.musicPlayer.pause();
            activity.resumeMusic = false;
            activity.soundButton.setImageResource(R.drawable.btn_sound_off);
        }
        else
        {
            // If start throws IllegalStateException, the player is paused instead. The flag still
            // becomes true and the icon still shows sound on.
            try {
                activity.musicPlayer.start();
            } catch (IllegalStateException ise) {
                activity.musicPlayer.pause();
            }
            activity.resumeMusic = true;
            activity.soundButton.setImageResource(R.drawable.btn_sound_on);
        }

    }
}
