/*
 * Runs a portrait, title-less dashboard that offers five numbered entry buttons and a row of tool
 * buttons (search, favorites, notes, last page, share, more apps, message, about), and gives each
 * button a listener built around this activity. At creation, AppSettings decides whether a looping
 * background track exists, and DatabaseHelper.getChildren(1) supplies a cursor that remains open
 * until onDestroy. The playback flags hasSound and resumeMusic control what onStart, onResume and
 * onPause do with the player. Because the listeners live in the same package, they can use these
 * package-private fields.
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

public class FiveOneTwoTwoDashboardActivity extends Activity {

    // Declare Variables
    ImageButton button1;
    ImageButton button2;
    ImageButton button3;
    ImageButton button4;
    ImageButton button5;

    ImageButton searchButton;
    ImageButton favoritesButton;
    ImageButton notesButton;
    ImageButton endPageButton;
    ImageButton shareButton;
    ImageButton storeButton;
    ImageButton sendMessageButton;
    ImageButton aboutButton;
    /**
     * Comes from getChildren(1) in onCreate; onDestroy closes it before closing dbHelper.
     */
    Cursor cursor;
    DatabaseHelper dbHelper;

    ImageButton soundButton;
    AppSettings settings;
    /**
     * Stays null when sound was disabled at creation; hasSound guards each call on it in this
     * class.
     */
    MediaPlayer musicPlayer;
    /**
     * Becomes false after start() throws IllegalStateException, after which onStart and onResume
     * pause the player rather than start it.
     */
    boolean resumeMusic = true;
    /**
     * Set false in onCreate when sound is disabled, marking musicPlayer as absent.
     */
    boolean hasSound = true;

    /**
     * Result codes for getNetworkType: noneType 0, wifiType 1, mobileType 2.
     */
    public static int wifiType = 1, mobileType = 2, noneType = 0;
    /**
     * Looks up the active network and reports its type as one of the codes above. A null active
     * network, or a type other than Wi-Fi or mobile such as ethernet, leaves conn_flag at
     * noneType, so the method returns 0.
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
    static void showUpdateDescription(FiveOneTwoTwoDashboardActivity activity, String description) {
        Dialog dialog = new Dialog(activity);
        // The no-title feature is requested before setContentView, because a window feature cannot
        // be requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/" + "BZarBd.ttf");
        TextView descriptionView = (TextView) dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(typeface);
        descriptionView.setText(description);
        dialog.show();
        // After showing, a touch outside the dialog's window dismisses it.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the view from five_one_two_two_dashboard.xml
        requestWindowFeature(Window.FEATURE_NO_TITLE);



        // Forces portrait orientation. The earlier requestWindowFeature call must precede
        // setContentView, or the window rejects it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.five_one_two_two_dashboard);

        soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_five_one_two_two_dashboard);
        settings = new AppSettings(this);
        // When sound is enabled, the player is created and set to loop. When it is disabled, the
        // toggle becomes INVISIBLE, which still takes up its layout space, and hasSound is cleared
        // so the player is never touched.
        if (settings.isSoundEnabled()){
            musicPlayer = MediaPlayer.create(this, R.raw.sud);
            musicPlayer.setLooping(true);
        } else {
            soundButton.setVisibility(View.INVISIBLE);
            hasSound = false;
        }
        // Wired in both branches, so the sound listener exists even when its button is invisible.
        soundButton.setOnClickListener(new FiveOneTwoTwoSoundToggleListener(this));

        // Locate the ImageButtons in five_one_two_two_dashboard.xml
        button1 = (ImageButton) findViewById(R.id.button_1_btn_five_one_two_two_dashboard);
        button2 = (ImageButton) findViewById(R.id.button_2_btn_five_one_two_two_dashboard);
        button3 = (ImageButton) findViewById(R.id.button_3_btn_five_one_two_two_dashboard);
        button4 = (ImageButton) findViewById(R.id.button_4_btn_five_one_two_two_dashboard);
        button5 = (ImageButton) findViewById(R.id.button_5_btn_five_one_two_two_dashboard);

        searchButton = (ImageButton) findViewById(R.id.search_btn_five_one_two_two_dashboard);
        favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_five_one_two_two_dashboard);
        notesButton = (ImageButton) findViewById(R.id.notes_btn_five_one_two_two_dashboard);
        endPageButton = (ImageButton) findViewById(R.id.end_page_btn_five_one_two_two_dashboard);
        shareButton = (ImageButton) findViewById(R.id.app_share_btn_five_one_two_two_dashboard);
        storeButton = (ImageButton) findViewById(R.id.store_btn_five_one_two_two_dashboard);
        sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn_five_one_two_two_dashboard);
        aboutButton = (ImageButton) findViewById(R.id.about_btn_five_one_two_two_dashboard);

        dbHelper = new DatabaseHelper(getApplicationContext());
        // This cursor is held open for the activity's lifetime and closed in onDestroy.
        cursor = dbHelper.getChildren(1);
        // Capture button clicks
        button1.setOnClickListener(new FiveOneTwoTwoOpenRow0Listener(this));
        button2.setOnClickListener(new FiveOneTwoTwoOpenRow1Listener(this));
        button3.setOnClickListener(new FiveOneTwoTwoOpenRow2Listener(this));
        button4.setOnClickListener(new FiveOneTwoTwoOpenRow3Listener(this));
        button5.setOnClickListener(new FiveOneTwoTwoOpenRow4Listener(this));
        searchButton.setOnClickListener(new FiveOneTwoTwoSearchListener(this));
        favoritesButton.setOnClickListener(new FiveOneTwoTwoFavoritesListener(this));
        notesButton.setOnClickListener(new FiveOneTwoTwoOpenNotesListener(this));
        endPageButton.setOnClickListener(new FiveOneTwoTwoLastRecordListener(this));
        shareButton.setOnClickListener(new FiveOneTwoTwoShareListener(this));
        storeButton.setOnClickListener(new FiveOneTwoTwoMoreAppsListener(this));
        sendMessageButton.setOnClickListener(new FiveOneTwoTwoCafebazaarListener(this));
        aboutButton.setOnClickListener(new FiveOneTwoTwoAboutListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing rather than stopping keeps the player ready, so start() can resume from the
        // paused position.
        if(hasSound)
            musicPlayer.pause();
    }

    @Override
    public void onResume() {
        // On a normal return to the foreground, onStart runs just before this method, so start()
        // can be called twice; a second start() on a started player is allowed.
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
        // The cursor is closed first, then dbHelper, the helper that produced it.
        cursor.close();
        dbHelper.close();
    }
}
