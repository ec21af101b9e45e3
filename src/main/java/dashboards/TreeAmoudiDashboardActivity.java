/*
 * Shows a portrait, title-less dashboard with three item buttons, eight other buttons and a sound
 * toggle. Each button gets a listener that receives this activity and can reach its
 * package-private fields. Background music from AppSettings is created in onCreate, started in
 * onStart and onResume, paused in onPause and released in onDestroy. The database and its
 * getChildren(1) cursor open only for non-premium users. Premium users get a rebalanced layout
 * with search and favorites hidden, and onDestroy closes the cursor and database only if they were
 * opened.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.AppSettings;
import ir.telbelio.khorshidesamera.R;

public class TreeAmoudiDashboardActivity extends Activity {

    ImageButton button1,button2,button3,
            searchButton,favoritesButton,notesButton,
            endPageButton,appShareButton,storeButton,sendCommentButton,
            aboutButton;

    /**
     * Stays null for premium users, which is what onDestroy checks before closing anything.
     */
    DatabaseHelper database;
    /**
     * Holds the rows from getChildren(1), and is null together with database in the premium case.
     */
    Cursor cursor;

    /**
     * These are the codes getNetworkType returns: 1 for Wi-Fi, 2 for mobile, 0 for anything else.
     */
    public static int WIFI_STATE = 1;
    public static int MOBILE_STATE = 2;
    public static int NO_NETWORK = 0;

    // Returns WIFI_STATE, MOBILE_STATE or NO_NETWORK for the active connection
    public static int getNetworkType(Context context)
    {
        ConnectivityManager conectivityManager = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conectivityManager.getActiveNetworkInfo();
        // A null active network means no connection. A connected network of another type, such as
        // Ethernet, also falls through to NO_NETWORK.
        if (activeNetwork!=null)
        {
            if(activeNetwork.getType()==ConnectivityManager.TYPE_WIFI) {return WIFI_STATE; }
            if(activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE) {return MOBILE_STATE; }

        }
        return NO_NETWORK;
    }

    // Shows the given message in a dialog with the bundled font
    static void showUpdateDialog(TreeAmoudiDashboardActivity activity, String message) {
        Dialog dialog = new Dialog(activity);
        // Android requires window features to be requested before setContentView, so this call
        // must come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        // The typeface is loaded from the assets font folder on every call, and each call builds a
        // new dialog.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/" + "BZarBd.ttf");
        TextView textView = (TextView) dialog.findViewById(R.id.update_description);
        textView.setTypeface(typeface);
        textView.setText(message);
        dialog.show();
        // Tapping outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * canStartMusic turns false after a failed start. hasSound turns false when settings disable
     * sound, and it guards each use of player, which is then null.
     */
    boolean canStartMusic = true,hasSound = true;
    ImageButton soundButton;
    MediaPlayer player;
    AppSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, so this order has to be
        // kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.tree_amoudi_dashboard);

        soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_tree_amoudi_dashboard);
        settings = new AppSettings(this);
        // The player is created only when sound is enabled. Looping repeats the track until
        // onPause pauses it.
        if(settings.isSoundEnabled()) {
            player = MediaPlayer.create(this, R.raw.sud);
            player.setLooping(true);
        }
        else
        {
            // INVISIBLE keeps the button's space, so the layout does not shift; the listener below
            // is attached either way.
            soundButton.setVisibility(View.INVISIBLE);
            hasSound = false;
        }
        soundButton.setOnClickListener(new TreeAmoudiSoundToggleListener(this));

        button1 = (ImageButton) findViewById(R.id.button_1_btn_tree_amoudi_dashboard);
        button2 = (ImageButton) findViewById(R.id.button_2_btn_tree_amoudi_dashboard);
        button3 = (ImageButton) findViewById(R.id.button_3_btn_tree_amoudi_dashboard);
        searchButton = (ImageButton) findViewById(R.id.search_btn_tree_amoudi_dashboard);
        favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_tree_amoudi_dashboard);
        notesButton = (ImageButton) findViewById(R.id.notes_btn_tree_amoudi_dashboard);
        endPageButton = (ImageButton) findViewById(R.id.end_page_btn_tree_amoudi_dashboard);
        appShareButton = (ImageButton) findViewById(R.id.app_share_btn_tree_amoudi_dashboard);
        storeButton = (ImageButton) findViewById(R.id.store_btn_tree_amoudi_dashboard);
        sendCommentButton = (ImageButton) findViewById(R.id.send_comment_btn_tree_amoudi_dashboard);
        aboutButton = (ImageButton) findViewById(R.id.about_btn_tree_amoudi_dashboard);

        // Non-premium users get the database and cursor. Premium users skip both, leaving the two
        // fields null.
        if(!settings.isPremium()){
            database = new DatabaseHelper(this.getApplicationContext());
            cursor = database.getChildren(1);
        }
        else{
            // Without the database, search and favorites are hidden and the layout is rebalanced
            searchButton.setVisibility(View.GONE);
            favoritesButton.setVisibility(View.GONE);
            View top_empty_space = findViewById(R.id.top_empty_space),
                    bottom_empty_space = findViewById(R.id.bottom_empty_space);
            // The top spacer is removed. The bottom spacer gets height 0 and weight 0.4, so its
            // height comes from its weight share of the parent LinearLayout rather than a fixed
            // size.
            top_empty_space.setVisibility(View.GONE);
            bottom_empty_space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,(float)0.4));
        }

        button1.setOnClickListener(new TreeAmoudiItemFirstListener(this));
        button2.setOnClickListener(new TreeAmoudiItemSecondListener(this));
        button3.setOnClickListener(new TreeAmoudiItemThirdListener(this));

        // Listeners are attached to search and favorites even when those buttons are GONE, but a
        // GONE view receives no clicks.
        searchButton.setOnClickListener(new TreeSearchClickListener(this));
        favoritesButton.setOnClickListener(new TreeFavoritesClickListener(this));
        notesButton.setOnClickListener(new TreeNotesClickListener(this));
        endPageButton.setOnClickListener(new TreeLastViewedClickListener(this));
        appShareButton.setOnClickListener(new TreeAmoudiAppShareListener(this));
        storeButton.setOnClickListener(new TreeAmoudiMoreAppsListener(this));
        sendCommentButton.setOnClickListener(new TreeAmoudiBazaarPageListener(this));
        aboutButton.setOnClickListener(new TreeAmoudiAboutListener(this));
    }
    @Override
    public void onPause() {
        super.onPause();
        if(hasSound) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a normal launch, onStart and then onResume both call start. A failed start pauses the
        // player and clears canStartMusic, so later callbacks do not retry.
        if(hasSound) {
            if (canStartMusic) {
                try {
                    player.start();
                } catch (IllegalStateException ise) {
                    player.pause();
                    canStartMusic = false;
                }
            } else {
                player.pause();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This mirrors onResume: once canStartMusic is false, the player is only paused here.
        if(hasSound) {
            if (canStartMusic) {
                try {
                    player.start();
                } catch (IllegalStateException ise) {
                    player.pause();
                    canStartMusic = false;
                }
            } else {
                player.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only when it was created.
        if(hasSound) {
            player.release();
        }
        // A null database means the premium branch ran, so there is no cursor to close either; the
        // cursor is closed before its database.
        if(database != null) {
            cursor.close();
            database.close();
        }
    }
}
