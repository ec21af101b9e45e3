/*
 * Drives a portrait, title-less dashboard with four entry buttons and a tool row (search,
 * favorites, notes, last page, share, more apps, message, about), each bound to a listener that
 * receives this activity. onCreate decides through AppSettings whether a looping background track
 * is created, and always opens a cursor with DatabaseHelper.getChildren(1) that lives until
 * onDestroy. After that, onStart and onResume start playback, onPause pauses it, and onDestroy
 * releases the player and closes the cursor and helper. The listeners share this package and can
 * therefore use the package-private fields, including cursor and the sound flags.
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

public class FourShabakeeiDashboardActivity extends Activity {

    // Declare Variables
    ImageButton button1;
    ImageButton button2;
    ImageButton button3;
    ImageButton button4;

    ImageButton searchButton;
    ImageButton favoritesButton;
    ImageButton notesButton;
    ImageButton endPageButton;
    ImageButton shareButton;
    ImageButton storeButton;
    ImageButton sendMessageButton;
    ImageButton aboutButton;
    /**
     * Opened in onCreate via getChildren(1); onDestroy closes it before dbHelper.
     */
    Cursor cursor;
    DatabaseHelper dbHelper;

    ImageButton soundButton;
    AppSettings settings;
    /**
     * Null unless sound was enabled at creation; each use of it in this class is guarded by
     * hasSound.
     */
    MediaPlayer musicPlayer;
    /**
     * Turned off when start() throws IllegalStateException. While it is off, onStart and onResume
     * pause instead of starting.
     */
    boolean resumeMusic = true;
    /**
     * Cleared in onCreate when sound is disabled, so the lifecycle methods skip the player.
     */
    boolean hasSound = true;

    /**
     * Values getNetworkType returns: 0 for no usable network, 1 for Wi-Fi, 2 for mobile.
     */
    public static int wifiType = 1, mobileType = 2, noneType = 0;
    /**
     * Reports the active network's type using the codes above. A missing active network, or a type
     * other than Wi-Fi or mobile such as ethernet, leaves conn_flag at noneType, so the result is
     * 0.
     */
    public static int getNetworkType(Context context) {
        int conn_flag = noneType;
        ConnectivityManager connManager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Connected to a network
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                conn_flag = wifiType;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                conn_flag = mobileType;
            }
        }
        return conn_flag;
    }

    // Shows the given text in a title-less dialog using the bundled font
    static void showUpdateDescription(FourShabakeeiDashboardActivity activity, String description) {
        Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView adds content to the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/" + "BZarBd.ttf");
        TextView descriptionView = (TextView) dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(typeface);
        descriptionView.setText(description);
        dialog.show();
        // Makes a tap outside the dialog dismiss it.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the view from four_shabakeei_dashboard.xml
        requestWindowFeature(Window.FEATURE_NO_TITLE);



        // Forces portrait orientation. The no-title request above has to stay ahead of
        // setContentView, because window features cannot be requested once content exists.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.four_shabakeei_dashboard);

        soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_four_shabakeei_dashboard);
        settings = new AppSettings(this);
        // With sound on, a looping player is created. With sound off, the toggle becomes
        // INVISIBLE, keeping its layout space, and hasSound is cleared so the player is never
        // used.
        if (settings.isSoundEnabled()){
            musicPlayer = MediaPlayer.create(this, R.raw.sud);
            musicPlayer.setLooping(true);
        } else {
            soundButton.setVisibility(View.INVISIBLE);
            hasSound = false;
        }
        // Set in both branches, so the listener stays attached even when its button is hidden.
        soundButton.setOnClickListener(new FourShabakeeiSoundToggleListener(this));

        // Locate the ImageButtons in four_shabakeei_dashboard.xml
        button1 = (ImageButton) findViewById(R.id.button_1_btn_four_shabakeei_dashboard);
        button2 = (ImageButton) findViewById(R.id.button_2_btn_four_shabakeei_dashboard);
        button3 = (ImageButton) findViewById(R.id.button_3_btn_four_shabakeei_dashboard);
        button4 = (ImageButton) findViewById(R.id.button_4_btn_four_shabakeei_dashboard);

        searchButton = (ImageButton) findViewById(R.id.search_btn_four_shabakeei_dashboard);
        favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_four_shabakeei_dashboard);
        notesButton = (ImageButton) findViewById(R.id.notes_btn_four_shabakeei_dashboard);
        endPageButton = (ImageButton) findViewById(R.id.end_page_btn_four_shabakeei_dashboard);
        shareButton = (ImageButton) findViewById(R.id.app_share_btn_four_shabakeei_dashboard);
        storeButton = (ImageButton) findViewById(R.id.store_btn_four_shabakeei_dashboard);
        sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn_four_shabakeei_dashboard);
        aboutButton = (ImageButton) findViewById(R.id.about_btn_four_shabakeei_dashboard);

        dbHelper = new DatabaseHelper(getApplicationContext());
        // Remains open for the activity's lifetime; onDestroy closes it.
        cursor = dbHelper.getChildren(1);
        // Capture button clicks
        button1.setOnClickListener(new FourShabakeeiOpenFirstListener(this));
        button2.setOnClickListener(new FourShabakeeiOpenSecondListener(this));
        button3.setOnClickListener(new FourShabakeeiOpenThirdListener(this));
        button4.setOnClickListener(new FourShabakeeiOpenFourthListener(this));
        searchButton.setOnClickListener(new FourShabakeeiSearchListener(this));
        favoritesButton.setOnClickListener(new FourShabakeeiFavoritesListener(this));
        notesButton.setOnClickListener(new FourShabakeeiNotesListener(this));
        endPageButton.setOnClickListener(new FourShabakeeiLastRecordListener(this));
        shareButton.setOnClickListener(new FourShabakeeiShareListener(this));
        storeButton.setOnClickListener(new FourShabakeeiMoreAppsListener(this));
        sendMessageButton.setOnClickListener(new FourShabakeeiCafebazaarListener(this));
        aboutButton.setOnClickListener(new FourShabakeeiAboutListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the playback position for the next start().
        if(hasSound)
            musicPlayer.pause();
    }

    @Override
    public void onResume() {
        // onStart runs right before this method on a normal return to the foreground, so start()
        // may be called twice; calling it again on a started player is allowed.
        super.onResume();
        if(hasSound){
            if (resumeMusic) {
                try {
                    musicPlayer.start();
                } catch (IllegalStateException e) {
                    musicPlayer.pause();
                    resumeMusic = false;
                }
            } else {
                musicPlayer.pause();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(hasSound){
            if (resumeMusic) {
                try {
                    musicPlayer.start();
                } catch (IllegalStateException e) {
                    musicPlayer.pause();
                    resumeMusic = false;
                }
            } else {
                musicPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // musicPlayer exists only when hasSound is true, so it is released only under that flag.
        if(hasSound)
            musicPlayer.release();
        // The cursor is closed before dbHelper, the helper that produced it.
        cursor.close();
        dbHelper.close();
    }
}
