/*
 * Shows a portrait, title-less dashboard with four main buttons and a row of utility buttons, and
 * plays a looping background track when AppSettings enables sound. Each button is wired to its own
 * listener object, which receives this activity. onCreate builds the player, looks up the views,
 * opens a DatabaseHelper and a cursor over getChildren(1), and attaches the listeners. The
 * lifecycle callbacks then pause and restart the track, and onDestroy releases the player, the
 * cursor and the database. soundEnabled and playOnResume are shared by these lifecycle methods and
 * guard every player call, because the player exists only when sound was enabled at creation.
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

public class FourShabakeeiTopBottomDarDashboardActivity extends Activity {
	
	/**
	 * Opened in onCreate and closed in onDestroy, after the cursor it produced.
	 */
	DatabaseHelper database;
	Cursor cursor;
	ImageButton button1;
	ImageButton button2;
	ImageButton button3;
	ImageButton button4;
	ImageButton searchButton;
	ImageButton favoritesButton;
	ImageButton notesButton;
	ImageButton endPageButton;
	ImageButton shareAppButton;
	ImageButton storeButton;
	ImageButton sendMessageButton;
	ImageButton aboutButton;
	ImageButton soundButton;
	MediaPlayer player;
	AppSettings settings;
	/**
	 * Cleared when start() throws IllegalStateException; from then on onStart and onResume keep
	 * the track paused for the rest of this activity's life.
	 */
	boolean playOnResume = true;
	/**
	 * Mirrors the setting read in onCreate; when it is false, player stays null, so every player
	 * call below is guarded by this flag.
	 */
	boolean soundEnabled = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.four_shabakeei_top_bottom_dar_dashboard);
		
		soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_four_shabakeei_top_bottom_dar_dashboard);
		settings = new AppSettings(this);
		
		if (settings.isSoundEnabled()) {
			player = MediaPlayer.create(this, R.raw.sud);
			player.setLooping(true);
		} else {
			// GONE removes the button from the layout, yet its listener is still attached below.
			soundButton.setVisibility(View.GONE);
			soundEnabled = false;
		}
		
		soundButton.setOnClickListener(new FourShabakeeiTopBottomDarSoundToggleListener(this));
		
		button1 = (ImageButton) findViewById(R.id.button_1_btn_four_shabakeei_top_bottom_dar_dashboard);
		button2 = (ImageButton) findViewById(R.id.button_2_btn_four_shabakeei_top_bottom_dar_dashboard);
		button3 = (ImageButton) findViewById(R.id.button_3_btn_four_shabakeei_top_bottom_dar_dashboard);
		button4 = (ImageButton) findViewById(R.id.button_4_btn_four_shabakeei_top_bottom_dar_dashboard);
		searchButton = (ImageButton) findViewById(R.id.search_btn_four_shabakeei_top_bottom_dar_dashboard);
		favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_four_shabakeei_top_bottom_dar_dashboard);
		notesButton = (ImageButton) findViewById(R.id.notes_btn_four_shabakeei_top_bottom_dar_dashboard);
		endPageButton = (ImageButton) findViewById(R.id.end_page_btn_four_shabakeei_top_bottom_dar_dashboard);
		shareAppButton = (ImageButton) findViewById(R.id.app_share_btn_four_shabakeei_top_bottom_dar_dashboard);
		storeButton = (ImageButton) findViewById(R.id.store_btn_four_shabakeei_top_bottom_dar_dashboard);
		sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn_four_shabakeei_top_bottom_dar_dashboard);
		aboutButton = (ImageButton) findViewById(R.id.about_btn_four_shabakeei_top_bottom_dar_dashboard);

		database = new DatabaseHelper(getApplicationContext());
		// Held for the activity's whole life and closed in onDestroy before the helper that owns
		// it.
		cursor = database.getChildren(1);
		
		// The lite version hides search, favorites and notes
		if (settings.isPremium()) {
			searchButton.setVisibility(View.GONE);
			favoritesButton.setVisibility(View.GONE);
			notesButton.setVisibility(View.GONE);
		}

		// Each listener is given this activity so it can reach the fields and helpers declared
		// here.
		button1.setOnClickListener(new FourShabakeeiTopBottomDarOpenFirstListener(this));
		button2.setOnClickListener(new FourShabakeeiTopBottomDarOpenSecondListener(this));
		button3.setOnClickListener(new FourShabakeeiTopBottomDarOpenThirdListener(this));
		button4.setOnClickListener(new FourShabakeeiTopBottomDarOpenFourthListener(this));
		searchButton.setOnClickListener(new FourShabakeeiTopBottomDarSearchListener(this));
		favoritesButton.setOnClickListener(new FourShabakeeiTopBottomDarFavoritesListener(this));
		notesButton.setOnClickListener(new FourShabakeeiTopBottomDarNotesListener(this));
		endPageButton.setOnClickListener(new FourShabakeeiTopBottomDarLastRecordListener(this));
		shareAppButton.setOnClickListener(new FourShabakeeiTopBottomDarShareAppListener(this));
		storeButton.setOnClickListener(new FourShabakeeiTopBottomDarMoreAppsListener(this));
		sendMessageButton.setOnClickListener(new FourShabakeeiTopBottomDarRateAppListener(this));
		aboutButton.setOnClickListener(new FourShabakeeiTopBottomDarAboutListener(this));
	}
	
	@Override
    public void onPause() {
        super.onPause();
        if (soundEnabled) {
            player.pause();
        }
    }
 
    @Override
    public void onResume() {
    	
        super.onResume();
        
        if (soundEnabled) {
            // Both onStart and onResume start the track; calling start() on a MediaPlayer that is
            // already playing keeps it playing, so the pair covers both a fresh start and a return
            // from pause.
            if (playOnResume) {
                try {
                    player.start();
                } catch( IllegalStateException ex ) {
                    player.pause();
                    playOnResume = false;
                }
            } else {
                player.pause();
            }
        }
    }
 
    @Override
    protected void onStart() {
 
        super.onStart();
 
        if (soundEnabled) {
            if (playOnResume) {
                try {
                    player.start();
                } catch( IllegalStateException ex ) {
                    player.pause();
                    playOnResume = false;
                }
            } else {
                player.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundEnabled) {
            player.release();
        }
        // The cursor is closed first, then the database it reads from.
        cursor.close();
        database.close();
    }
    
	public static int NETWORK_WIFI = 1;
	public static int NETWORK_MOBILE = 2;
	public static int NETWORK_NONE = 0;
	
	/**
	 * Maps the active network to one of the three constants above. No active network gives
	 * NETWORK_NONE (0), TYPE_WIFI gives NETWORK_WIFI (1) and TYPE_MOBILE gives NETWORK_MOBILE (2);
	 * any other type, such as ethernet, also falls back to 0.
	 */
	public static int getNetworkType(Context context) {
 
		int networkType = NETWORK_NONE;
 
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
 
		if (activeNetInfo != null) {
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				networkType = NETWORK_WIFI;
			} 
			else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				networkType = NETWORK_MOBILE;
			}
		}
 
		return networkType;
	}
	
    /**
     * Shows the text in a title-less dialog built from the update_description layout, set in the
     * BZarBd font, which is loaded from the assets on each call. Because setCanceledOnTouchOutside
     * still applies after show(), a touch outside the dialog closes it.
     */
    final void showAlert(String dialogDescription) {
    	
    	Dialog alert = new Dialog(FourShabakeeiTopBottomDarDashboardActivity.this);
    	alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	alert.setContentView(R.layout.update_description);
    	
    	Typeface tf = Typeface.createFromAsset(getAssets(), "font/"+"BZarBd.ttf");
    	
    	TextView alertMessage = (TextView)alert.findViewById(R.id.update_description);
    	alertMessage.setTypeface(tf);
 	    alertMessage.setText(dialogDescription);
 	    
 	    alert.show();
 	    
 	    alert.setCanceledOnTouchOutside(true);
    }
}
