package dashboards;

import android.view.View;

import ir.telbelio.khorshidesamera.R;

/**
 * Flips music between playing and paused; resumeMusic decides which way each click goes.
 */
final class FourShabakeeiBottomSoundToggleListener implements View.OnClickListener {

    final FourShabakeeiBottomDashboardActivity tarafe;

    FourShabakeeiBottomSoundToggleListener(final FourShabakeeiBottomDashboardActivity tarafe_) {
        tarafe = tarafe_;
    }

    @Override
    public final void onClick(final View view) {
        if (tarafe.resumeMusic) {
            tarafe.musicPlayer.pause();
            tarafe.resumeMusic = false;
            tarafe.soundButton.setImageResource(R.drawable.btn_sound_off);
        } else {
            try {
                tarafe.musicPlayer.start();
            } catch (final IllegalStateException e) {
                tarafe.musicPlayer.pause();
            }
            tarafe.resumeMusic = true;
            tarafe.soundButton.setImageResource(R.drawable.btn_sound_on);
        }
    }
}
