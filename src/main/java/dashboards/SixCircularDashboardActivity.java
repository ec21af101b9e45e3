/*
 * Builds a circular dashboard entirely in code, sizing and placing every view from the screen
 * dimensions instead of an XML layout. onCreate measures the display, derives layoutWidth, unit,
 * buttonSize and marginTop, and creates the sixteen ImageViews. It then calls buildLayout, which
 * reads those fields to stack a sound row, the ring of six tiles and a bottom bar of eight buttons
 * inside rootLayout. After that it loads AppSettings to decide on the looping sound, always opens
 * a DatabaseHelper and its children cursor, and attaches listeners that receive this activity. The
 * lifecycle methods start, pause and release the player, and close the cursor and helper on
 * destroy.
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
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.DatabaseHelper;
import ir.telbelio.khorshidesamera.AppSettings;
import ir.telbelio.khorshidesamera.R;

public class SixCircularDashboardActivity  extends Activity {

	// item buttons 
		ImageView button1;
		ImageView button2;
		ImageView button3;
		ImageView button4;
		ImageView button5;
		ImageView button6;
		// other buttons 
		ImageView searchButton;
		ImageView favoritesButton;
		ImageView notesButton;
		ImageView endPageButton;
		ImageView appShareButton;
		ImageView storeButton;
		ImageView sendMessageButton;
		ImageView aboutButton;
		// sound button 
		ImageView soundButton;
		// dashboard image
		ImageView dashboardImage;

		// network type 
		public static int wifiType = 1;
		public static int mobileType = 2 ;
		public static int noneType = 0;
		
		/**
		 * Display width in pixels, set in onCreate before buildLayout reads it for the bottom bar
		 * margins.
		 */
		int screenWidth ;
		/**
		 * Width of the ring area: the smaller of the screen width and the width the 596 by 998
		 * design would have at full screen height.
		 */
		int layoutWidth = 0 ;
		/**
		 * One twelfth of the screen width, used as the square size of every bottom-bar button.
		 */
		int buttonSize ;
		/**
		 * Screen height scaled by 133/1012; buildLayout uses (marginTop/13)*7 as the top margin of
		 * each bottom-bar button.
		 */
		int marginTop ;
	    /**
	     * layoutWidth divided by 74, the grid unit for every position in the ring; integer
	     * division truncates it, so the ring can be slightly narrower than layoutWidth.
	     */
	    int unit ;
	    LinearLayout  rootLayout ;
		// sound player
		MediaPlayer player ;
		boolean playAllowed = true ;
		boolean soundEnabled = true ;
		
		// aplication settings 
		AppSettings settings;
		
		// database manager 
		Cursor cursor ;
		DatabaseHelper databaseHelper;
		
		/**
		 * Returns wifiType, mobileType or noneType for the active connection; no active network,
		 * or any other network type, yields noneType.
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
		
		/**
		 * Must run after onCreate has created all views and set screenWidth, layoutWidth, unit,
		 * buttonSize and marginTop, since every size below comes from them. It adds three rows to
		 * the vertical rootLayout: a top row holding only the sound button, a middle row holding
		 * the ring, and a bottom bar of eight buttons.
		 */
		private void buildLayout(){
		
			rootLayout.setOrientation(LinearLayout.VERTICAL);
			
			RelativeLayout firstLayout = new RelativeLayout(this);
			firstLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			// The sound button is 10 units square and pinned right; its top and right margins are
			// a third of the width left over after 75 units, e.g. layoutWidth 1080 and unit 14
			// give (1080-1050)/3 = 10 px.
			RelativeLayout.LayoutParams soundParams = new RelativeLayout.LayoutParams(unit*10, unit*10);
			soundParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			soundParams.setMargins(0, (layoutWidth-unit*75)/3, (layoutWidth-unit*75)/3, 0);
			firstLayout.addView(this.soundButton, soundParams);
			

			LinearLayout secondLayout = new LinearLayout(this);
			// The middle row has zero height with weight 0.16 and the bottom bar weight 0.03, so
			// the height left below the wrap-content top row is split 16 to 3 between them.
			secondLayout.setLayoutParams(new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,0 , (float)0.16));
			// Centers the ring horizontally when layoutWidth is smaller than the screen width.
			secondLayout.setGravity(Gravity.CENTER);
													

			// All ring children are placed only by left and top margins measured in units, so
			// their positions scale with unit; 5*unit/10 is half a unit, e.g. 7 px when unit is
			// 14.
			RelativeLayout relativeLayout = new RelativeLayout(this);
			relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(layoutWidth , RelativeLayout.LayoutParams.MATCH_PARENT));

			// The central image is 34 units square with its top-left corner at 13.5 units from the
			// left and 41 units from the top.
			RelativeLayout.LayoutParams dashboardImageParams = new RelativeLayout.LayoutParams(34*unit, 34*unit);
			dashboardImageParams.setMargins(13*unit + 5*unit/10, 41*unit, 0, 0);
			relativeLayout.addView(dashboardImage,dashboardImageParams );

			// Each tile is 20 units square. Left margins of 16.5, 35, 46, 46, 35 and 16.5 units
			// and top margins of 21.5, 24.5, 39, 57.8, 72.5 and 74 units place button1 through
			// button6 around the central image.
			RelativeLayout.LayoutParams button1Param = new RelativeLayout.LayoutParams(20*unit, 20*unit);
			button1Param.setMargins( 16*unit + 5*unit/10, 21*unit + 5*unit/10, 0, 0);
			relativeLayout.addView(this.button1, button1Param);

			RelativeLayout.LayoutParams button2Param = new RelativeLayout.LayoutParams(20*unit, 20*unit);
			button2Param.setMargins(  35*unit,24*unit + unit/2, 0, 0);
			relativeLayout.addView(this.button2, button2Param);

			RelativeLayout.LayoutParams button3Param = new RelativeLayout.LayoutParams(20*unit, 20*unit);
					button3Param.setMargins(46*unit, 39*unit, 0, 0);
					relativeLayout.addView(button3, button3Param);

			RelativeLayout.LayoutParams button4Param = new RelativeLayout.LayoutParams(20*unit, 20*unit);
					button4Param.setMargins( 46*unit, 57*unit + 8*unit/10, 0, 0);
					relativeLayout.addView(button4, button4Param);

			RelativeLayout.LayoutParams button5Param = new RelativeLayout.LayoutParams(20*unit, 20*unit);
					button5Param.setMargins( 35*unit,72*unit + unit/2, 0, 0);
					relativeLayout.addView(button5, button5Param);

			RelativeLayout.LayoutParams button6Param = new RelativeLayout.LayoutParams(20*unit, 20*unit);
					button6Param.setMargins( 16*unit + 5*unit/10, 74*unit, 0, 0);
					relativeLayout.addView(button6, button6Param);

			// The ring container keeps the fixed layoutWidth width and fills the row height.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, LinearLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			secondLayout.addView(relativeLayout,params );

			LinearLayout thirdLayout = new LinearLayout(this);
			thirdLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0 , (float)0.03));
			thirdLayout.setOrientation(LinearLayout.VERTICAL);
			thirdLayout.setBackgroundResource( R.drawable.bottom_background);
			
			RelativeLayout fourthLayout = new RelativeLayout(this);
			fourthLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			
			// The eight bar buttons are mirrored: four are right-aligned and four left-aligned.
			// The n-th button from either edge gets a side margin of (screenWidth/40)*(n+2) plus
			// n-1 button widths, so each gap grows by screenWidth/40. For width 1080 and
			// buttonSize 90, search, favorites, notes and end page get right margins 81, 198, 315
			// and 432.
			RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			searchButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			searchButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// With marginTop 251, (251/13)*7 = 19*7 = 133 px; dividing before multiplying
			// truncates early.
			searchButtonParams.setMargins(0, (marginTop/13)*7 , (screenWidth/40)*3, 0);
			fourthLayout.addView(this.searchButton, searchButtonParams);
			
			RelativeLayout.LayoutParams favoritesButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			favoritesButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			favoritesButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			favoritesButtonParams.setMargins(0, (marginTop/13)*7 , (screenWidth/40)*4 + buttonSize, 0);
			fourthLayout.addView(this.favoritesButton, favoritesButtonParams);
			
			RelativeLayout.LayoutParams notesButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			notesButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			notesButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			notesButtonParams.setMargins(0, (marginTop/13)*7 , (screenWidth/40)*5 + buttonSize*2, 0);
			fourthLayout.addView(this.notesButton, notesButtonParams);
			
			RelativeLayout.LayoutParams endPageButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			endPageButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			endPageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			endPageButtonParams.setMargins(0, (marginTop/13)*7 , (screenWidth/40)*6 + buttonSize*3, 0);
			fourthLayout.addView(this.endPageButton, endPageButtonParams);
			
			// The left side mirrors the right: about, send message, store and app share get left
			// margins 81, 198, 315 and 432 on a 1080 px screen.
			RelativeLayout.LayoutParams appShareButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			appShareButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			appShareButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			appShareButtonParams.setMargins((screenWidth/40)*6 + buttonSize*3, (marginTop/13)*7 , 0, 0);
			fourthLayout.addView(this.appShareButton, appShareButtonParams);
			
			RelativeLayout.LayoutParams storeButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			storeButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			storeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			storeButtonParams.setMargins((screenWidth/40)*5 + buttonSize*2, (marginTop /13) * 7 , 0, 0);
			fourthLayout.addView(this.storeButton, storeButtonParams);
			
			RelativeLayout.LayoutParams sendMessageButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			sendMessageButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			sendMessageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			sendMessageButtonParams.setMargins((screenWidth/40)*4 + buttonSize , (marginTop /13) * 7 , 0, 0);
			fourthLayout.addView(this.sendMessageButton, sendMessageButtonParams);
			
			RelativeLayout.LayoutParams aboutButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
			aboutButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			aboutButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			aboutButtonParams.setMargins((screenWidth/40)*3  , (marginTop /13) * 7 , 0, 0);
			fourthLayout.addView(this.aboutButton, aboutButtonParams);
			
			thirdLayout.addView(fourthLayout);
			

			// The order these rows are added is their top-to-bottom order on screen.
			this.rootLayout.addView(firstLayout);
			this.rootLayout.addView(secondLayout);
			this.rootLayout.addView(thirdLayout);
		}

		// shows the given text in a dialog without title
		static void showUpdateDescription(SixCircularDashboardActivity activity, String description) {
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
			
			// Width and height are read once in pixels, and the layout stays fixed for the
			// portrait orientation requested above.
			Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
		
			screenWidth = display.getWidth();
			int screenHeight = display.getHeight();		
			int orginalDashboardWidth   = 596;
			int orginalDashboardHeight  = 998;
			int dashboardImageY  = 1012;
			int dashboardImageHeight  = 133;
			// Multiplying by 100 before dividing keeps two digits of the scale factor in integer
			// math. For a 1920 px height, 192000/998 = 192, then 192*596/100 = 1144; marginTop is
			// (192000/1012 = 189)*133/100 = 251.
			int mainWidth = (screenHeight*100/orginalDashboardHeight)*orginalDashboardWidth/100;
			 marginTop = (screenHeight*100/dashboardImageY)*dashboardImageHeight/100;
			 buttonSize = screenWidth/12;
		
			// Taking the smaller width keeps the ring on screen: for a 1080 by 1920 display, 1080
			// < 1144 gives layoutWidth 1080 and unit = 1080/74 = 14.
			if(screenWidth < mainWidth ){
				layoutWidth = screenWidth;
			}
			else{
				layoutWidth = mainWidth ;	
			}
			unit = layoutWidth / 74;
			rootLayout = new LinearLayout(this);
			rootLayout.setBackgroundResource(R.drawable.dashboard_background);
			
			// Every view is created before buildLayout positions it; the WRAP_CONTENT params set
			// below are replaced by the params passed to addView in buildLayout.
			soundButton = new ImageView(this);
			dashboardImage = new ImageView(this);
			button1  = new ImageView(this);
			button2  = new ImageView(this);
			button3  = new ImageView(this);
			button4  = new ImageView(this);
			button5  = new ImageView(this);
			button6  = new ImageView(this);
			searchButton  = new ImageView(this);
			favoritesButton  = new ImageView(this);
			notesButton  = new ImageView(this);
			endPageButton  = new ImageView(this);
			appShareButton  = new ImageView(this);
			storeButton  = new ImageView(this);
			sendMessageButton  = new ImageView(this);
			aboutButton  = new ImageView(this);

			soundButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			dashboardImage.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			button1.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			button2.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			button3.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			button4.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			button5.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			button6.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			searchButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			favoritesButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			notesButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			endPageButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			appShareButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			storeButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			sendMessageButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			aboutButton.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			soundButton.setScaleType(ScaleType.FIT_CENTER);
			dashboardImage.setScaleType(ScaleType.FIT_CENTER);
			button1.setScaleType(ScaleType.FIT_CENTER);
			button2.setScaleType(ScaleType.FIT_CENTER);
			button3.setScaleType(ScaleType.FIT_CENTER);
			button4.setScaleType(ScaleType.FIT_CENTER);
			button5.setScaleType(ScaleType.FIT_CENTER);
			button6.setScaleType(ScaleType.FIT_CENTER);
			searchButton.setScaleType(ScaleType.FIT_CENTER);
			favoritesButton.setScaleType(ScaleType.FIT_CENTER);
			notesButton.setScaleType(ScaleType.FIT_CENTER);
			endPageButton.setScaleType(ScaleType.FIT_CENTER);
			appShareButton.setScaleType(ScaleType.FIT_CENTER);
			storeButton.setScaleType(ScaleType.FIT_CENTER);
			sendMessageButton.setScaleType(ScaleType.FIT_CENTER);
			aboutButton.setScaleType(ScaleType.FIT_CENTER);
			
			// Ids 0 to 15 follow field order; no rule in buildLayout refers to them.
			soundButton.setId(0);
			dashboardImage.setId(1);
			button1.setId(2);
			button2.setId(3);
			button3.setId(4);
			button4.setId(5);
			button5.setId(6);
			button6.setId(7);
			searchButton.setId(8);
			favoritesButton.setId(9);
			notesButton.setId(10);
			endPageButton.setId(11);
			appShareButton.setId(12);
			storeButton.setId(13);
			sendMessageButton.setId(14);
			aboutButton.setId(15);
			
			// The sound button always starts with the sound-on image, and it is hidden later only
			// when sound is disabled.
			soundButton.setImageResource(R.drawable.btn_sound_on);
			dashboardImage.setImageResource(R.drawable.image_dashboard);
			button1.setImageResource(R.drawable.btn_button_1);
			button2.setImageResource(R.drawable.btn_button_2);
			button3.setImageResource(R.drawable.btn_button_3);
			button4.setImageResource(R.drawable.btn_button_4);
			button5.setImageResource(R.drawable.btn_button_5);
			button6.setImageResource(R.drawable.btn_button_6);
			searchButton.setImageResource(R.drawable.btn_search);
			favoritesButton.setImageResource(R.drawable.btn_favorites);
			notesButton.setImageResource(R.drawable.btn_notes);
			endPageButton.setImageResource(R.drawable.btn_end_page);
			appShareButton.setImageResource(R.drawable.btn_app_share);
			storeButton.setImageResource(R.drawable.btn_store);
			sendMessageButton.setImageResource(R.drawable.btn_send_message);
			aboutButton.setImageResource(R.drawable.btn_about);
			
			//check display size 
			if(screenWidth > screenHeight){
				buildLayout() ;
			}
			else if(screenWidth < screenHeight)
			{
				buildLayout() ;
			}
			else
			{
				Toast.makeText(getApplicationContext(), "sequare", Toast.LENGTH_SHORT).show();
				buildLayout() ;
			}
			
			// rootLayout becomes the content view only after buildLayout has filled it.
			setContentView(this.rootLayout);
			
//			keep screen on
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
			// get application settings 
						settings = new AppSettings(this);
						// Sound setup runs after the views exist so the else branch can hide
						// soundButton; when sound is on, the player loops and is first started in
						// onStart.
						if(settings.isSoundEnabled()){
							//load sound 
							player = MediaPlayer.create(SixCircularDashboardActivity.this, R.raw.sud);
							player.setLooping(true);
						}
						else{
							soundButton.setVisibility(View.INVISIBLE);
							soundEnabled = false ;
						}
						
						// set sound listener
						soundButton.setOnClickListener(new CircularSoundToggleClickListener(this));

						//get item as cursor
						databaseHelper = new DatabaseHelper(getApplicationContext());
						// Opened for every user, so onDestroy closes cursor and helper without a
						// null check; the children cursor for parent 1 stays open until then.
						cursor = databaseHelper.getChildren(1);
			
						
					
			// set six part buttons listeners
			button1.setOnClickListener(new SixCircularItemFirstListener(this));
			// Each tile listener receives this activity, with button1 through button6 mapped to
			// the First through Sixth listeners.
			button2.setOnClickListener(new SixCircularItemSecondListener(this));
			button3.setOnClickListener(new SixCircularItemThirdListener(this));
			button4.setOnClickListener(new SixCircularItemFourthListener(this));
			button5.setOnClickListener(new SixCircularItemFifthListener(this));
			button6.setOnClickListener(new SixCircularItemSixthListener(this));
			
			// set another buttons listeners
			searchButton.setOnClickListener(new SixCircularSearchListener(this));
			favoritesButton.setOnClickListener(new SixCircularFavoritesListener(this));
			notesButton.setOnClickListener(new CircularNotesClickListener(this));
			endPageButton.setOnClickListener(new CircularLastRecordClickListener(this));
			appShareButton.setOnClickListener(new SixCircularAppShareListener(this));
			storeButton.setOnClickListener(new SixCircularMoreAppsListener(this));
			sendMessageButton.setOnClickListener(new SixCircularBazaarPageListener(this));
			aboutButton.setOnClickListener(new SixCircularAboutListener(this));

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
				// throws, the player is paused and playAllowed stays false for the rest of this
				// instance.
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
		    if(soundEnabled){
			    // Identical to onResume, so the sound restarts as soon as the activity becomes
			    // visible again.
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
		    // After release the player must not be used; no later call in this activity touches
		    // it.
		    if(soundEnabled){
			    player.release();
		    }
		    // Closed unconditionally because onCreate always creates both; the cursor is closed
		    // before the helper that produced it.
		    cursor.close();
		    databaseHelper.close();
		}
	

}
