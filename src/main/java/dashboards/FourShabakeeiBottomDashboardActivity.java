/*
 * Shows a portrait, title-less dashboard with four numbered buttons and a tool row (search,
 * favorites, notes, last page, share, more apps, message, about), and hands this activity to each
 * button's listener. In onCreate, AppSettings decides two things: whether a looping background
 * track is created, and whether the database is opened. For non-premium users, getChildren(1)
 * supplies a cursor. For premium users, the search, favorites and notes buttons are removed and
 * two spacer views are widened to fill the gap. Later lifecycle calls use hasSound and resumeMusic
 * to drive the player, and onDestroy frees only what onCreate created.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.AppSettings;
import ir.telbelio.khorshidesamera.R;

public class FourShabakeeiBottomDashboardActivity extends Activity {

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
     * Set only when the user is not premium. It comes from getChildren(1) and stays open until
     * onDestroy.
     */
    Cursor cursor;
    /**
     * Null for premium users; onDestroy tests it to decide whether cursor and helper need closing.
     */
    DatabaseHelper dbHelper;

    ImageButton soundButton;
    AppSettings settings;
    /**
     * Created only when sound is enabled; otherwise it stays null, and hasSound guards each call
     * on it in this class.
     */
    MediaPlayer musicPlayer;
    /**
     * Cleared after start() throws IllegalStateException. While it is false, onStart and onResume
     * pause the player instead of starting it.
     */
    boolean resumeMusic = true;
    /**
     * Set false in onCreate when AppSettings has sound disabled, which tells the lifecycle methods
     * that musicPlayer is absent.
     */
    boolean hasSound = true;

    /**
     * Codes returned by getNetworkType: 0 means no usable network, 1 Wi-Fi, 2 mobile.
     */
    public static int wifiType = 1, mobileType = 2, noneType = 0;
    /**
     * Maps the active network's type to the codes above. When there is no active network, or its
     * type is neither Wi-Fi nor mobile (ethernet, for example), conn_flag keeps noneType and the
     * method returns 0.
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
    static void showUpdateDescription(FourShabakeeiBottomDashboardActivity activity, String description) {
        Dialog dialog = new Dialog(activity);
        // Window features must be requested before any content is set, which is why this call
        // precedes setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/" + "BZarBd.ttf");
        TextView descriptionView = (TextView) dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(typeface);
        descriptionView.setText(description);
        dialog.show();
        // Allows the dialog to be dismissed by tapping outside it.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the view from four_shabakeei_botton_dashboard.xml
        requestWindowFeature(Window.FEATURE_NO_TITLE);



        // Forces portrait orientation. The no-title request above must come before setContentView,
        // because features cannot be requested after content is added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.four_shabakeei_botton_dashboard);

        soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_four_shabakeei_botton_dashboard);
        settings = new AppSettings(this);
        // With sound on, the track loops. With sound off, the toggle is made INVISIBLE, so it
        // keeps its layout slot, and hasSound is cleared so that no lifecycle method calls the
        // player.
        if (settings.isSoundEnabled()){
            musicPlayer = MediaPlayer.create(this, R.raw.sud);
            musicPlayer.setLooping(true);
        } else {
            soundButton.setVisibility(View.INVISIBLE);
            hasSound = false;
        }

        // Attached whether or not the sound button is visible.
        soundButton.setOnClickListener(new FourShabakeeiBottomSoundToggleListener(this));

        // Locate the ImageButtons in four_shabakeei_botton_dashboard.xml
        button1 = (ImageButton) findViewById(R.id.button_1_btn_four_shabakeei_botton_dashboard);
        button2 = (ImageButton) findViewById(R.id.button_2_btn_four_shabakeei_botton_dashboard);
        button3 = (ImageButton) findViewById(R.id.button_3_btn_four_shabakeei_botton_dashboard);
        button4 = (ImageButton) findViewById(R.id.button_4_btn_four_shabakeei_botton_dashboard);

        searchButton = (ImageButton) findViewById(R.id.search_btn_four_shabakeei_botton_dashboard);
        favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_four_shabakeei_botton_dashboard);
        notesButton = (ImageButton) findViewById(R.id.notes_btn_four_shabakeei_botton_dashboard);
        endPageButton = (ImageButton) findViewById(R.id.end_page_btn_four_shabakeei_botton_dashboard);
        shareButton = (ImageButton) findViewById(R.id.app_share_btn_four_shabakeei_botton_dashboard);
        storeButton = (ImageButton) findViewById(R.id.store_btn_four_shabakeei_botton_dashboard);
        sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn_four_shabakeei_botton_dashboard);
        aboutButton = (ImageButton) findViewById(R.id.about_btn_four_shabakeei_botton_dashboard);
        // Non-premium users get a database cursor. Premium users get no database at all, so
        // dbHelper and cursor remain null for the rest of the activity's life.
        if (!settings.isPremium()){
            dbHelper = new DatabaseHelper(getApplicationContext());
            cursor = dbHelper.getChildren(1);
        } else {
            // Hide the database features and widen the spacers instead
            searchButton.setVisibility(View.GONE);
            // GONE removes the buttons from layout entirely, unlike INVISIBLE, so the row's
            // remaining space is handed to the spacers below.
            favoritesButton.setVisibility(View.GONE);
            notesButton.setVisibility(View.GONE);
            View rightSpace =  findViewById(R.id.right_empty_space);
            View leftSpace =  findViewById(R.id.left_empty_space);
            // A width of 0 with a weight of 2 makes LinearLayout size each spacer from its weight
            // alone. Both spacers get weight 2 and match the parent's height.
            rightSpace.setLayoutParams( new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
            leftSpace.setLayoutParams( new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
        }

        // Capture button clicks
        button1.setOnClickListener(new FourShabakeeiBottomRow0Listener(this));
        button2.setOnClickListener(new FourShabakeeiBottomRow1Listener(this));
        button3.setOnClickListener(new FourShabakeeiBottomRow2Listener(this));
        button4.setOnClickListener(new FourShabakeeiBottomRow3Listener(this));
        searchButton.setOnClickListener(new FourShabakeeiBottomSearchListener(this));
        favoritesButton.setOnClickListener(new FourShabakeeiBottomFavoritesListener(this));
        notesButton.setOnClickListener(new FourShabakeeiBottomNotesListener(this));
        endPageButton.setOnClickListener(new FourShabakeeiBottomLastRecordListener(this));
        shareButton.setOnClickListener(new FourShabakeeiBottomShareListener(this));
        storeButton.setOnClickListener(new FourShabakeeiBottomMoreAppsListener(this));
        sendMessageButton.setOnClickListener(new FourShabakeeiBottomCafebazaarListener(this));
        aboutButton.setOnClickListener(new FourShabakeeiBottomAboutListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing holds the playback position for the next start().
        if(hasSound)
            musicPlayer.pause();
    }

    @Override
    public void onResume() {
        // Android runs onStart immediately before onResume on a normal return, so start() may be
        // called twice; a repeated start() on a started player is allowed.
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
        // Release depends on hasSound because musicPlayer exists only when that flag is true.
        if(hasSound)
            musicPlayer.release();
        // Both stay null when the database is disabled.
        if (dbHelper != null) {
            // The cursor is closed before the helper it came from.
            cursor.close();
            dbHelper.close();
        }
    }
}
