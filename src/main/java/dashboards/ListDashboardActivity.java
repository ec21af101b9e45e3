/*
 * Shows a portrait, title-less dashboard whose main content is a ListView that DashboardAdapter
 * fills from the cursor returned by getChildren(1). A row of utility buttons sits alongside it,
 * each wired to a listener object that receives this activity. A looping background track plays
 * when AppSettings enables sound. soundEnabled and playOnResume guard every player call across
 * onStart, onResume and onPause, because the player exists only when sound was enabled at
 * creation. onDestroy releases the player and closes the cursor and then the database.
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
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.DashboardAdapter;
import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.AppSettings;
import ir.telbelio.khorshidesamera.R;

public class ListDashboardActivity extends Activity {
	
	DatabaseHelper database;
	Cursor cursor;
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
	 * Turns false after start() throws IllegalStateException; from then on onStart and onResume
	 * only pause the track.
	 */
	boolean playOnResume = true;
	/**
	 * When false, player is never created, so every use of player is guarded by this flag.
	 */
	boolean soundEnabled = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.list_dashboard);
		
		soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_list_dashboard);
		settings = new AppSettings(this);
		
		if (settings.isSoundEnabled()) {
			player = MediaPlayer.create(this, R.raw.sud);
			player.setLooping(true);
		} else {
			// INVISIBLE keeps the button's space in the layout, unlike GONE; the listener below is
			// still attached.
			soundButton.setVisibility(View.INVISIBLE);
			soundEnabled = false;
		}
		
		soundButton.setOnClickListener(new ListDashboardSoundToggleListener(this));
		
		searchButton = (ImageButton) findViewById(R.id.search_btn_list_dashboard);
		favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_list_dashboard);
		notesButton = (ImageButton) findViewById(R.id.notes_btn_list_dashboard);
		endPageButton = (ImageButton) findViewById(R.id.end_page_btn_list_dashboard);
		shareAppButton = (ImageButton) findViewById(R.id.app_share_btn_list_dashboard);
		storeButton = (ImageButton) findViewById(R.id.store_btn_list_dashboard);
		sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn_list_dashboard);
		aboutButton = (ImageButton) findViewById(R.id.about_btn_list_dashboard);

		database = new DatabaseHelper(getApplicationContext());
		// The adapter reads this cursor for as long as the list is shown, so it stays open until
		// onDestroy.
		cursor = database.getChildren(1);

		ListView list = (ListView) findViewById(R.id.list_dashboard_list_dashboard);
		DashboardAdapter adapter = new DashboardAdapter(this, cursor);
		list.setAdapter(adapter);
		// The item listener gets this activity so it can reach the cursor and the helpers here.
		list.setOnItemClickListener(new ListDashboardItemClickListener(this));
		
		searchButton.setOnClickListener(new ListDashboardSearchListener(this));
		favoritesButton.setOnClickListener(new ListDashboardFavoritesListener(this));
		notesButton.setOnClickListener(new ListDashboardNotesListener(this));
		endPageButton.setOnClickListener(new ListDashboardLastRecordListener(this));
		shareAppButton.setOnClickListener(new ListDashboardShareAppListener(this));
		storeButton.setOnClickListener(new ListDashboardMoreAppsListener(this));
		sendMessageButton.setOnClickListener(new ListDashboardRateAppListener(this));
		aboutButton.setOnClickListener(new ListDashboardAboutListener(this));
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
            // Both onStart and onResume call start(); calling it on a MediaPlayer that is already
            // playing keeps it playing.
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
        // Closed after super.onDestroy, with the cursor closed before the database that produced
        // it.
        cursor.close();
        database.close();
    }
    
	public static int NETWORK_WIFI = 1;
	public static int NETWORK_MOBILE = 2;
	public static int NETWORK_NONE = 0;
	
	/**
	 * Returns NETWORK_WIFI (1) for an active Wi-Fi network and NETWORK_MOBILE (2) for mobile data.
	 * It returns NETWORK_NONE (0) when there is no active network or when its type is anything
	 * else.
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
     * Builds a title-less dialog from update_description, sets the message in the BZarBd asset
     * font and shows it. Calling setCanceledOnTouchOutside after show() still lets a touch outside
     * close the dialog.
     */
    final void showAlert(String dialogDescription) {
    	
    	Dialog alert = new Dialog(ListDashboardActivity.this);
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
