/*
 * Shows a portrait, title-less dashboard with six item buttons, eight other buttons and a sound
 * toggle. Each button gets a listener object that receives this activity and can reach its
 * package-private fields. onCreate builds an optional looping music player from AppSettings and
 * opens a DatabaseHelper cursor for getChildren(1). onStart and onResume start the music, and
 * onPause pauses it. onDestroy releases the player and closes the cursor and database, so these
 * resources last exactly as long as the activity.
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

public class SixShabakeeiDashboardActivity extends Activity {

    /**
     * Button references are looked up in onCreate, and each one gets its own listener there.
     */
    ImageButton button1,button2,button3,button4,button5,button6,
            searchButton,favoritesButton,notesButton,
            endPageButton,appShareButton,storeButton,sendMessageButton,
            aboutButton;
    DatabaseHelper database;
    /**
     * Holds the rows from getChildren(1), opened in onCreate and kept open until onDestroy.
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
    static void showUpdateDialog(SixShabakeeiDashboardActivity activity, String message) {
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
     * Becomes false the first time player.start throws IllegalStateException; after that, onStart
     * and onResume only pause the player.
     */
    boolean canStartMusic = true;
    /**
     * Becomes false when settings disable sound. In that case player stays null, which is why
     * every player call in this class checks this flag first.
     */
    boolean hasSound = true;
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
        setContentView(R.layout.six_shabakeei_dashboard);

        soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_six_shabakeei_dashboard);
        settings = new AppSettings(this);
        // The player is created only when sound is enabled. Looping repeats the track until
        // onPause pauses it.
        if(settings.isSoundEnabled()) {
            player = MediaPlayer.create(this, R.raw.sud);
            player.setLooping(true);
        }
        else
        {
            // INVISIBLE, unlike GONE, keeps the button's space, so the rest of the layout does not
            // shift.
            soundButton.setVisibility(View.INVISIBLE);
            hasSound = false;
        }
        // The toggle listener is attached even when the button is hidden.
        soundButton.setOnClickListener(new SixShabakeeiSoundToggleListener(this));

        button1 = (ImageButton) findViewById(R.id.button_1_btn_six_shabakeei_dashboard);
        button2 = (ImageButton) findViewById(R.id.button_2_btn_six_shabakeei_dashboard);
        button3 = (ImageButton) findViewById(R.id.button_3_btn_six_shabakeei_dashboard);
        button4 = (ImageButton) findViewById(R.id.button_4_btn_six_shabakeei_dashboard);
        button5 = (ImageButton) findViewById(R.id.button_5_btn_six_shabakeei_dashboard);
        button6 = (ImageButton) findViewById(R.id.button_6_btn_six_shabakeei_dashboard);
        searchButton = (ImageButton) findViewById(R.id.search_btn_six_shabakeei_dashboard);
        favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_six_shabakeei_dashboard);
        notesButton = (ImageButton) findViewById(R.id.notes_btn_six_shabakeei_dashboard);
        endPageButton = (ImageButton) findViewById(R.id.end_page_btn_six_shabakeei_dashboard);
        appShareButton = (ImageButton) findViewById(R.id.app_share_btn_six_shabakeei_dashboard);
        storeButton = (ImageButton) findViewById(R.id.store_btn_six_shabakeei_dashboard);
        sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn_six_shabakeei_dashboard);
        aboutButton = (ImageButton) findViewById(R.id.about_btn_six_shabakeei_dashboard);

        // The helper is built on the application context rather than on this activity.
        database = new DatabaseHelper(this.getApplicationContext());
        // This cursor is not re-queried on resume; it is closed only in onDestroy.
        cursor = database.getChildren(1);

        button1.setOnClickListener(new SixShabakeeiItemFirstListener(this));
        button2.setOnClickListener(new SixShabakeeiItemSecondListener(this));
        button3.setOnClickListener(new SixShabakeeiItemThirdListener(this));
        button4.setOnClickListener(new SixShabakeeiItemFourthListener(this));
        button5.setOnClickListener(new SixShabakeeiItemFifthListener(this));
        button6.setOnClickListener(new SixShabakeeiItemSixthListener(this));
        searchButton.setOnClickListener(new SixShabakeeiSearchListener(this));
        favoritesButton.setOnClickListener(new SixShabakeeiFavoritesListener(this));
        notesButton.setOnClickListener(new SixShabakeeiNotesListener(this));
        endPageButton.setOnClickListener(new SixShabakeeiLastRecordListener(this));
        appShareButton.setOnClickListener(new SixShabakeeiAppShareListener(this));
        storeButton.setOnClickListener(new SixShabakeeiMoreAppsListener(this));
        sendMessageButton.setOnClickListener(new SixShabakeeiBazaarPageListener(this));
        aboutButton.setOnClickListener(new SixShabakeeiAboutListener(this));

    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops the music while another screen covers this one; onStart or onResume
        // starts it again.
        if(hasSound) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(hasSound) {
            // On a normal launch, onStart and then onResume both call start. Calling start on a
            // player that is already playing leaves it playing.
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
        if(hasSound) {
            if (canStartMusic) {
                try {
                    // This mirrors onResume: a failed start here also clears canStartMusic for
                    // every later callback.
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
        if(hasSound) {
            // The player is released only when it was created. The cursor is closed before the
            // database that produced it.
            player.release();
        }
        cursor.close();
        database.close();
    }
}
