/*
 * Shows a portrait screen with no title bar, gives each button a listener that is handed this
 * activity, and ties looping music to the lifecycle. onCreate builds the player only when
 * AppSettings reports sound as enabled, opens the database through DatabaseHelper and keeps a
 * cursor over the children of record 1. onPause pauses the music and onResume restarts it while
 * resumeMusic is true; onDestroy releases the player and closes the cursor and then the helper.
 * getNetworkType sorts the active connection into one of three codes, and showAlert shows a
 * message in a dialog.
 */
package dashboards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.AppSettings;
import ir.telbelio.khorshidesamera.R;

/**
 * Portrait dashboard with eight item buttons in a column, playing looping background music when
 * sound is enabled.
 */
public class EightAmoudiDashboardActivity extends Activity {

    Cursor cursor;
    DatabaseHelper dbHelper;

    ImageButton soundButton;
    /**
     * Stays null when sound is off. resumeMusic is true while the music should play.
     */
    MediaPlayer musicPlayer;
    boolean resumeMusic = true;

    /**
     * The codes getNetworkType returns; NETWORK_NONE also covers an active network that is neither
     * Wi-Fi nor mobile.
     */
    public static int NETWORK_WIFI = 1, NETWORK_MOBILE = 2, NETWORK_NONE = 0;

    public static int getNetworkType(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case falls through
        // to NETWORK_NONE.
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return NETWORK_WIFI;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return NETWORK_MOBILE;
        }
        return NETWORK_NONE;
    }

    // Shows the given text in a title-less dialog using the bundled font
    final void showAlert(String description) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        TextView descriptionView = (TextView) dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf"));
        descriptionView.setText(description);
        dialog.show();
        // A tap outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.eight_amoudi_dashboard);

        soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_eight_amoudi_dashboard);
        // With sound off the player stays null, which onPause, onResume and onDestroy all check,
        // and the sound button is hidden.
        if (new AppSettings(this).isSoundEnabled()) {
            musicPlayer = MediaPlayer.create(this, R.raw.sud);
            musicPlayer.setLooping(true);
        } else {
            soundButton.setVisibility(View.INVISIBLE);
        }
        // The listener is attached even when the button is hidden; it is given this activity, so
        // it can reach musicPlayer and resumeMusic.
        soundButton.setOnClickListener(new SoundToggleListener(this));

        // The constructor opens the writable database and stores it in DatabaseHelper's static
        // field, which the static queries read; the application context is passed, not the
        // activity.
        dbHelper = new DatabaseHelper(getApplicationContext());
        // A static method called through the instance: the rows whose Parent is 1, ordered by Ord.
        cursor = dbHelper.getChildren(1);

        // Each button gets its own listener class, and each is built with this activity.
        findViewById(R.id.button_1_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotZeroClickListener(this));
        findViewById(R.id.button_2_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotOneClickListener(this));
        findViewById(R.id.button_3_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotTwoClickListener(this));
        findViewById(R.id.button_4_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotThreeClickListener(this));
        findViewById(R.id.button_5_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotFourClickListener(this));
        findViewById(R.id.button_6_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotFiveClickListener(this));
        findViewById(R.id.button_7_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotSixClickListener(this));
        findViewById(R.id.button_8_btn_eight_amoudi_dashboard).setOnClickListener(new EightSlotSevenClickListener(this));
        findViewById(R.id.search_btn_eight_amoudi_dashboard).setOnClickListener(new EightAmoudiSearchListener(this));
        findViewById(R.id.favorites_btn_eight_amoudi_dashboard).setOnClickListener(new EightAmoudiFavoritesListener(this));
        findViewById(R.id.notes_btn_eight_amoudi_dashboard).setOnClickListener(new EightAmoudiNotesListener(this));
        findViewById(R.id.end_page_btn_eight_amoudi_dashboard).setOnClickListener(new EightAmoudiLastRecordClickListener(this));
        findViewById(R.id.store_btn_eight_amoudi_dashboard).setOnClickListener(new EightMoreAppsClickListener(this));
        findViewById(R.id.send_message_btn_eight_amoudi_dashboard).setOnClickListener(new EightRateAppClickListener(this));
        findViewById(R.id.about_btn_eight_amoudi_dashboard).setOnClickListener(new EightAboutClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (musicPlayer != null)
            musicPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start throws IllegalStateException when the player is in a state that cannot start; the
        // catch pauses it and clears resumeMusic, so later resumes don't try again.
        if (musicPlayer != null && resumeMusic) {
            try {
                musicPlayer.start();
            } catch (IllegalStateException e) {
                musicPlayer.pause();
                resumeMusic = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null)
            musicPlayer.release();
        // The cursor is closed before the helper closes the database it reads from.
        cursor.close();
        dbHelper.close();
    }
}
