/*
 * Shows a dashboard of six item tiles plus search, favorites, notes, end-page, share, store,
 * message and about buttons from a static XML layout, and plays a looping background sound while
 * the screen is visible. onCreate reads AppSettings once. The sound setting decides whether a
 * MediaPlayer is created, and the premium setting decides whether a DatabaseHelper and its
 * children cursor are opened or five of the extra buttons are hidden instead. Every button gets a
 * listener that receives this activity, and the lifecycle methods start, pause and release the
 * player (guarded by soundEnabled and playAllowed) and close the database objects on destroy.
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

public class SixAmoudiDashboardActivity extends Activity {

	// item buttons 
		ImageButton button1;
		ImageButton button2;
		ImageButton button3;
		ImageButton button4;
		ImageButton button5;
		ImageButton button6;
		// other buttons 
		ImageButton searchButton;
		ImageButton favoritesButton;
		ImageButton notesButton;
		ImageButton endPageButton;
		ImageButton appShareButton;
		ImageButton storeButton;
		ImageButton sendMessageButton;
		ImageButton aboutButton;
		// sound button 
		ImageButton soundButton;

		// network type 
		public static int wifiType = 1;
		public static int mobileType = 2 ;
		public static int noneType = 0;

		// sound player
		MediaPlayer player ;
		/**
		 * Cleared when player.start throws IllegalStateException in onStart or onResume; once
		 * false, later lifecycle calls only pause the player and never try to start it again for
		 * this activity instance.
		 */
		boolean playAllowed = true ;
		/**
		 * False only when AppSettings has sound disabled, in which case player stays null and
		 * every lifecycle method skips it; onCreate sets it before onStart can run.
		 */
		boolean soundEnabled = true ;
		
		// aplication settings 
		AppSettings settings;
		
		// database manager 
		Cursor cursor ;
		/**
		 * Created only for non-premium users, so its null check in onDestroy decides whether
		 * cursor and helper are closed.
		 */
		DatabaseHelper databaseHelper;
		
		/**
		 * Maps the active connection to wifiType (1), mobileType (2) or noneType (0); no active
		 * network, or any type other than Wi-Fi or mobile, falls through to noneType.
		 */
		public static int getNetworkType(Context context) {
		    
			ConnectivityManager connManager =
					(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    
			NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
			
		    if (activeNetwork != null) {
		        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
		            return wifiType ;
		        else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
		            return mobileType;
		    } 
		    return noneType;
		}

		// shows the given text in a dialog without title
		static void showUpdateDescription(SixAmoudiDashboardActivity activity, String description) {
			// The dialog is bound to the given activity, and the BZarBd typeface is loaded from
			// the assets font folder on every call; a tap outside the dialog dismisses it.
			Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.update_description);
			Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/" + "BZarBd.ttf");
			TextView descriptionView = (TextView) dialog.findViewById(R.id.update_description);
			descriptionView.setTypeface(typeface);
			descriptionView.setText(description);
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);
		}


		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// hide title bar
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// set portrait orientation 
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
			// Must follow requestWindowFeature, which Android only accepts before content is set;
			// every findViewById below depends on this layout.
			setContentView(R.layout.six_amoudi_dashboard);
			
			// The sound button is looked up before the settings check because the else branch
			// hides it; when sound is on, the player loops R.raw.sud and is first started in
			// onStart, not here.
			soundButton = (ImageButton) findViewById(R.id.sound_dashboard_btn_six_amoudi_dashboard);
			// get application settings 
			settings = new AppSettings(this);
			if(settings.isSoundEnabled()){
				//load sound 
				player = MediaPlayer.create(SixAmoudiDashboardActivity.this, R.raw.sud);
				player.setLooping(true);
			}
			else{
				soundButton.setVisibility(View.INVISIBLE);
				soundEnabled = false ;
			}
			
			// set sound listener
			soundButton.setOnClickListener(new SixAmoudiSoundToggleClickListener(this));
			
			// bind button with layout
			button1 = (ImageButton) findViewById(R.id.button_1_btn_six_amoudi_dashboard);
			button2 = (ImageButton) findViewById(R.id.button_2_btn_six_amoudi_dashboard);
			button3 = (ImageButton) findViewById(R.id.button_3_btn_six_amoudi_dashboard);
			button4= (ImageButton) findViewById(R.id.button_4_btn_six_amoudi_dashboard);
			button5 = (ImageButton) findViewById(R.id.button_5_btn_six_amoudi_dashboard);
			button6 = (ImageButton) findViewById(R.id.button_6_btn_six_amoudi_dashboard);
			searchButton = (ImageButton) findViewById(R.id.search_btn_six_amoudi_dashboard);
			favoritesButton = (ImageButton) findViewById(R.id.favorites_btn_six_amoudi_dashboard);
			notesButton = (ImageButton) findViewById(R.id.notes_btn_six_amoudi_dashboard);
			endPageButton = (ImageButton) findViewById(R.id.end_page_btn_six_amoudi_dashboard);
			appShareButton = (ImageButton) findViewById(R.id.app_share_btn_six_amoudi_dashboard);
			storeButton = (ImageButton) findViewById(R.id.store_btn_six_amoudi_dashboard);
			sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn_six_amoudi_dashboard);
			aboutButton = (ImageButton) findViewById(R.id.about_btn_six_amoudi_dashboard);

			// Non-premium users get the database opened and the children cursor for parent 1 kept
			// until onDestroy. Premium users instead get five extra buttons set to GONE so they
			// take no space, and the two spacer views get zero width with weight 3 so they absorb
			// the freed width.
			if(!settings.isPremium()){
				this.databaseHelper = new DatabaseHelper(getApplicationContext());
				//get item as cursor
				cursor = databaseHelper.getChildren(1);
			}
			else{
				searchButton.setVisibility(View.GONE);
				favoritesButton.setVisibility(View.GONE);
				notesButton.setVisibility(View.GONE);
				endPageButton.setVisibility(View.GONE);
				storeButton.setVisibility(View.GONE);
				
				View rightSpace = findViewById(R.id.right_empty_space);
				View leftSpace = findViewById(R.id.left_empty_space);
				rightSpace.setLayoutParams(new LinearLayout.LayoutParams(0 , LinearLayout.LayoutParams.MATCH_PARENT, 3) );
				leftSpace.setLayoutParams(new LinearLayout.LayoutParams(0 , LinearLayout.LayoutParams.MATCH_PARENT, 3) );
			}
			
			// set six part buttons listeners
			button1.setOnClickListener(new SixAmoudiTile0ClickListener(this));
			// Tile listeners are numbered from 0, so button1 uses Tile0 and button6 uses Tile5;
			// each listener receives this activity.
			button2.setOnClickListener(new SixAmoudiTile1ClickListener(this));
			button3.setOnClickListener(new SixAmoudiTile2ClickListener(this));
			button4.setOnClickListener(new SixAmoudiTile3ClickListener(this));
			button5.setOnClickListener(new SixAmoudiTile4ClickListener(this));
			button6.setOnClickListener(new SixAmoudiTile5ClickListener(this));
			
			// set another buttons listeners
			searchButton.setOnClickListener(new SixAmoudiSearchClickListener(this));
			// These listeners are attached even when the premium branch hid their buttons, so only
			// visibility keeps those buttons from being tapped.
			favoritesButton.setOnClickListener(new SixAmoudiFavoritesClickListener(this));
			notesButton.setOnClickListener(new SixAmoudiNotesClickListener(this));
			endPageButton.setOnClickListener(new SixAmoudiLastRecordClickListener(this));
			appShareButton.setOnClickListener(new SixAmoudiAppShareListener(this));
			storeButton.setOnClickListener(new SixAmoudiBazaarClickListener(this));
			sendMessageButton.setOnClickListener(new SixAmoudiCafeBazaarClickListener(this));
			aboutButton.setOnClickListener(new SixAmoudiAboutClickListener(this));

		}
		
		@Override
		public void onPause() {
		    super.onPause();
		    // Skipped when sound is off because player was never created.
		    if(soundEnabled){
			    player.pause();
		    }
		}

		@Override
		public void onResume() {
		    super.onResume();
		    if(soundEnabled){
				// The same block runs in onStart, so a normal launch reaches start twice; if start
				// throws, the player is paused and playAllowed stays false from then on.
				if(playAllowed){
					try{
							player.start();
			    	}
			    	catch(IllegalStateException e){
			    		player.pause();
						playAllowed = false ;	
			    	}
			    }
			    else{
			    	player.pause();
			    }
		    }
		}

		@Override
		protected void onStart() {
		    super.onStart();
		    // Identical to the onResume logic, so returning from a stopped state restarts the
		    // sound before onResume runs.
		    if(soundEnabled){

			    if(playAllowed){
					try{
							player.start();
			    	}
			    	catch(IllegalStateException e){
			    		player.pause();
						playAllowed = false ;	
			    	}
			    }
			    else{
			    	player.pause();
			    }
			}
		}

		@Override
		protected void onDestroy() {
		    super.onDestroy();
		    if(soundEnabled){
			    // After release the player must not be used again; this activity has no later call
			    // that touches it.
			    player.release();
		    }
		    // Both exist only in the phone layout.
		    if(databaseHelper != null){
			    // The cursor is closed before the helper that produced it.
			    cursor.close();
			    databaseHelper.close();
		    }
		}
		

}
