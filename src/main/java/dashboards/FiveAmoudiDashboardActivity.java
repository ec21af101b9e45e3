/*
 * Shows a portrait screen with no title bar whose buttons each get a listener built with this
 * activity, and plays looping music while the screen is in front. onCreate creates the player only
 * when AppSettings has sound enabled, otherwise it hides the sound button and clears hasSound; it
 * then opens the database and keeps a cursor over the children of record 1. onResume and onPause
 * start and pause the player only while hasSound is true, and onDestroy frees the player, the
 * cursor and the helper, in that order. getNetworkType and showAlert are helpers for the network
 * code and a message dialog.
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
 * Portrait dashboard with five item buttons in a column, playing looping background music when
 * sound is enabled.
 */
public class FiveAmoudiDashboardActivity extends Activity {

    Cursor cursor;
    DatabaseHelper dbHelper;

    ImageButton soundButton;
    MediaPlayer player;
    /**
     * True while the music should play; false when sound is off, and then player stays null.
     */
    boolean hasSound = true;

    /**
     * The values getNetworkType returns; an active network that is neither Wi-Fi nor mobile also
     * gives NETWORK_NONE.
     */
    public static int NETWORK_WIFI = 1, NETWORK_MOBILE = 2, NETWORK_NONE = 0;

    public static int getNetworkType(Context context) {
        // The starting value stays when getActiveNetworkInfo returns null, which it does when no
        // network is active.
        int networkType = NETWORK_NONE;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NETWORK_WIFI;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = NETWORK_MOBILE;
            }
        }
        return networkType;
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
        // A tap outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.five_amoudi_dashboard);

        soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_five_amoudi_dashboard);
        if (new AppSettings(this).isSoundEnabled()) {
            player = MediaPlayer.create(this, R.raw.sud);
            player.setLooping(true);
        } else {
            soundButton.setVisibility(View.INVISIBLE);
            // Clearing hasSound keeps onPause and onResume away from the null player.
            hasSound = false;
        }
        // Attached even when the button is hidden; the listener gets this activity and so can
        // reach player and hasSound.
        soundButton.setOnClickListener(new FiveSoundToggleClickListener(this));

        // The constructor opens the writable database into DatabaseHelper's static field, which
        // the static queries use.
        dbHelper = new DatabaseHelper(getApplicationContext());
        // A static method called through the instance: the rows under Parent 1, ordered by Ord.
        cursor = dbHelper.getChildren(1);

        // Each button has its own listener class, all built with this activity.
        findViewById(R.id.button_1_btn_five_amoudi_dashboard).setOnClickListener(new FiveSlotZeroClickListener(this));
        findViewById(R.id.button_2_btn_five_amoudi_dashboard).setOnClickListener(new FiveSlotOneClickListener(this));
        findViewById(R.id.button_3_btn_five_amoudi_dashboard).setOnClickListener(new FiveSlotTwoClickListener(this));
        findViewById(R.id.button_4_btn_five_amoudi_dashboard).setOnClickListener(new FiveAmoudiOpenRecord3Listener(this));
        findViewById(R.id.button_5_btn_five_amoudi_dashboard).setOnClickListener(new FiveAmoudiOpenRecord4Listener(this));
        findViewById(R.id.search_btn_five_amoudi_dashboard).setOnClickListener(new FiveAmoudiSearchListener(this));
        findViewById(R.id.favorites_btn_five_amoudi_dashboard).setOnClickListener(new FiveAmoudiFavoritesListener(this));
        findViewById(R.id.notes_btn_five_amoudi_dashboard).setOnClickListener(new FiveAmoudiNotesListener(this));
        findViewById(R.id.end_page_btn_five_amoudi_dashboard).setOnClickListener(new FiveLastViewedClickListener(this));
        findViewById(R.id.store_btn_five_amoudi_dashboard).setOnClickListener(new FiveMoreAppsClickListener(this));
        findViewById(R.id.send_message_btn_five_amoudi_dashboard).setOnClickListener(new FiveRateAppClickListener(this));
        findViewById(R.id.about_btn_five_amoudi_dashboard).setOnClickListener(new FiveAboutClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasSound)
            player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasSound) {
            try {
                // start throws IllegalStateException when the player cannot start from its state;
                // the catch pauses it and clears hasSound, so later resumes skip the music.
                player.start();
            } catch (IllegalStateException e) {
                player.pause();
                hasSound = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hasSound also turns false when the music is switched off, so the player is checked.
        if (player != null)
            player.release();
        // The cursor is closed before the helper closes its database.
        cursor.close();
        dbHelper.close();
    }
}
