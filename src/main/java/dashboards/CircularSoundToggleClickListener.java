/*
 * Toggles the circular dashboard's player between paused and playing, and keeps the activity's
 * playAllowed flag and the sound button image matched to the chosen state.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class CircularSoundToggleClickListener implements View.OnClickListener{
    final SixCircularDashboardActivity activity;

    CircularSoundToggleClickListener(SixCircularDashboardActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(final View view) {
		if (activity.playAllowed) {
            activity.player.pause();
            activity.playAllowed = false;
            activity.soundButton.setImageResource(R.drawable.btn_sound_off);
        } else {
            // If start throws IllegalStateException, pause is called instead. The flag and the
            // button image below are updated in either case.
            try {
                activity.player.start();
            } catch (final IllegalStateException e) {
                activity.player.pause();
            }
            activity.playAllowed = true;
            activity.soundButton.setImageResource(R.drawable.btn_sound_on);
        }
	}
}
