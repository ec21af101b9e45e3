/*
 * Toggles the dashboard's background music and keeps canStartMusic and the sound button icon
 * matched to each click.
 */
package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

final class TreeAmoudiSoundToggleListener implements View.OnClickListener {
  TreeAmoudiSoundToggleListener(TreeAmoudiDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // A true flag means music counts as on, so the click pauses it and shows the off icon.
    if (activity.canStartMusic) {
      activity.player.pause();
      activity.canStartMusic = false;
      activity.soundButton.setImageResource(R.drawable.btn_sound_off);
    } else {
      // If start throws IllegalStateException, pause is called instead, and the flag and icon are
      // still set to on.
      try {
        activity.player.start();
      } catch (IllegalStateException e) {
        activity.player.pause();
      }
      activity.canStartMusic = true;
      activity.soundButton.setImageResource(R.drawable.btn_sound_on);
    }
  }

  private final TreeAmoudiDashboardActivity activity;
}
