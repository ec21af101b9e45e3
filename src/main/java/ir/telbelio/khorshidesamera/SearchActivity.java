/*
 * Searches the stored texts for a phrase on a background thread and opens a chosen match, with
 * premium state and an in-app purchase flow deciding whether a match can be opened. startSearch
 * disables the inputs and starts a thread that runs runSearch, which fills parallel lists of match
 * positions and per-page match counts on the activity. The "run_thread" preference is the shared
 * stop flag: startSearch sets it to "true" and onBackPressed sets it to "false". updateUi maps a
 * picked result index back to its record and page and opens ShowTextActivity. startPurchase checks
 * connectivity and then creates the BillingHelper, whose setup, activity results and purchase flow
 * pass through listener objects and onActivityResult, and onDestroy disposes it.
 */
package ir.telbelio.khorshidesamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapters.DatabaseHelper;
import app.adapters.SearchAdapter;
import billing.BillingHelper;
import billing.BillingTask;
import billing.InventoryListener;
import billing.OnPurchaseFinishedListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;

public class SearchActivity extends Activity{
	
	EditText searchEdit;
	ImageView searchButton;
	/**
	 * Parallel result lists filled by runSearch: starts, ends, pageNumbers and matchPageIds get
	 * one entry per match; pageIds and matchCounts get one entry per page with matches, so their
	 * indexes line up; bookIds gets one entry per record with any match.
	 */
	ArrayList pageIds, starts, ends, pageNumbers ,matchCounts, bookIds, matchPageIds;
	String searchText;
	String[] pageTexts;
	private String emptyText = "";
	ListView resultList;
	SearchAdapter adapter;
	DatabaseHelper database;
	TextView resultCountText;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	ProgressBar progressBar;
	View resultView;
	/**
	 * Index into the per-match lists of the result the user picked; updateUi reads it.
	 */
	int selectedIndex;
	Cursor cursor;
	

	
	/**
	 * Codes that startPurchase derives from the active network type; NETWORK_NONE also covers
	 * types that are neither Wi-Fi nor mobile.
	 */
	public static int NETWORK_WIFI = 1;  
	public static int NETWORK_MOBILE = 2;
	public static int NETWORK_NONE = 0;
	
    // In-app billing helper
	BillingHelper billingHelper;

	// Does the user have the premium upgrade?
	final String premiumKey = "PERIMIUM"; 
	/**
	 * Both start true; updateUi returns without doing anything only when both are false.
	 */
	boolean premium = true;
	boolean trialAccess = true;

	/**
	 * Static item id passed to launchPurchaseFlow; startPurchase overwrites it with the chosen
	 * book id.
	 */
	static String bookTitle = "motarjem";

	/** Callbacks for billing events. */
	InventoryListener inventoryListener = new PremiumInventoryListener(this);

	OnPurchaseFinishedListener purchaseFinishedListener = new PremiumPurchaseListener(this);

	static void showUpgradeDialog(SearchActivity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.update_ok_no);
		Typeface.createFromAsset(activity.getAssets(), "font/" + "BYekan.ttf");
		TextView title = (TextView) dialog.findViewById(R.id.title_update_ok_no);
		title.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/" + activity.prefs.getString("font_style", "BNazanin.ttf")));
		// Default text size is a third of the way from the minimum to the maximum size
		float defaultSize = (activity.getResources().getDimension(R.dimen.font_size_max)
				- activity.getResources().getDimension(R.dimen.font_size_min)) / 3.0F
				+ activity.getResources().getDimension(R.dimen.font_size_min);
		// The size preference is stored as a string and applied in pixels; for example, a minimum
		// of 12 and a maximum of 24 pixels give a default of 16.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(activity.prefs.getString("font_size", String.valueOf(defaultSize))));
		title.setText(activity.readAssetText("font/maryam.ttf"));
		ImageButton firstPriceButton = (ImageButton) dialog.findViewById(R.id.price_1_btn);
		ImageButton secondPriceButton = (ImageButton) dialog.findViewById(R.id.price_2_btn);
		// The first price button gets a TranslatorClickListener and the second gets a dismiss
		// listener, both holding this dialog.
		firstPriceButton.setOnClickListener(new TranslatorClickListener(activity, dialog));
		secondPriceButton.setOnClickListener(new DialogDismissListener(activity, dialog));
		dialog.show();
		// The dialog is already showing when outside touches are turned off, so it can be closed
		// only through its buttons or the back key.
		dialog.setCanceledOnTouchOutside(false);
	}
	
		/**
		 * Runs the task and always reports true, whatever the task does afterwards.
		 */
		static boolean runBillingTask(BillingTask task) {
		task.execute();
		return true;
	}
	
		 /**
		  * Reads an asset line by line and adds "\n" after every line, including the last one. If
		  * opening or reading fails, the stack trace is printed and whatever text was read so far
		  * is returned, which may be empty.
		  */
		 final String readAssetText(String path) {
		InputStream inputStream = null;
		String text = "";
		try {

			inputStream = getAssets().open(path);

			BufferedReader r = new BufferedReader(new InputStreamReader(
					inputStream));
			String line;
			while ((line = r.readLine()) != null) {
				text += line + "\n";
			}
			inputStream.close();
			r.close();

		} catch (Exception ex) {
		
			ex.printStackTrace();
		}
		return text;
	}

	/**
	 * Runs off the UI thread, started through SearchRunnable. It first copies every matching
	 * record id out of the query cursor, because activity.cursor is then reused for each record
	 * fetched by getRecord.
	 */
	static void runSearch(SearchActivity activity) {
		activity.searchText = activity.searchEdit.getText().toString();
		if (activity.prefs.getString("search_content", "true").equals("true")) {
			activity.cursor = DatabaseHelper.searchContent(AppSettings.normalize(activity.searchText));
		} else {
			activity.cursor = DatabaseHelper.searchTitles(AppSettings.normalize(activity.searchText));
		}
		activity.starts = new ArrayList();
		activity.ends = new ArrayList();
		activity.matchCounts = new ArrayList();
		activity.pageNumbers = new ArrayList();
		activity.pageIds = new ArrayList();
		activity.matchPageIds = new ArrayList();
		activity.bookIds = new ArrayList();
		int[] ids = new int[activity.cursor.getCount()];
		for (int i = 0; i < activity.cursor.getCount(); i++) {
			activity.cursor.moveToPosition(i);
			ids[i] = Integer.parseInt(activity.cursor.getString(0));
		}
		// The search stops as soon as "run_thread" is set to "false"
		for (int i = 0; i < ids.length && !activity.prefs.getString("run_thread", "true").equals("false"); i++) {
			activity.cursor = DatabaseHelper.getRecord(ids[i]);
			activity.cursor.moveToFirst();
			// Pages of a text are separated by '%'
			activity.pageTexts = (activity.prefs.getString("search_content", "true").equals("true")
					? activity.cursor.getString(3) : activity.cursor.getString(1)).split("%");
			boolean found = false;
			for (int page = 0; page < activity.pageTexts.length
					&& !activity.prefs.getString("run_thread", "true").equals("false"); page++) {
				// Text from the first "\r\n[" onward is not searched, and the "#bc" and "#cc"
				// markers are removed before the page is split into lines.
				int bracketIndex = activity.pageTexts[page].indexOf("\r\n[");
				String[] lines = (bracketIndex >= 0 ? activity.pageTexts[page].substring(0, bracketIndex)
						: activity.pageTexts[page]).replace("#bc", "").replace("#cc", "").split("\r\n");
				String pageText = "";
				for (int line = 0; line < lines.length; line++) {
					// Skip image lines
					if (lines[line].indexOf(".jpg") == -1) {
						pageText = pageText + lines[line];
						// Kept lines are joined with "\r\n", so match offsets refer to this
						// cleaned page text rather than the raw record text.
						if (line < lines.length - 1) {
							pageText = pageText + "\r\n";
						}
					}
				}
				int matchCount = 0;
				int start = 0;
				while (true) {
					Pair pair = StringUtils.findMatch(pageText, AppSettings.normalize(activity.searchText), start);
					// A pair whose end is not past its start ends the scan; otherwise the next
					// search starts at this match's end, so matches on a page never overlap.
					if ((Integer) pair.second <= (Integer) pair.first) {
						break;
					}
					start = (Integer) pair.second;
					activity.starts.add(pair.first);
					activity.ends.add(pair.second);
					// Posts a count refresh to the UI thread after each match, because views
					// cannot be touched from this thread.
					activity.runOnUiThread(new ResultCountUpdater(activity));
					activity.pageNumbers.add(Integer.valueOf(page));
					activity.matchPageIds.add(Integer.valueOf(Integer.parseInt(activity.cursor.getString(0))));
					matchCount++;
				}
				if (matchCount > 0) {
					// The same record id is added once for each page with matches, which keeps
					// pageIds aligned with matchCounts.
					activity.pageIds.add(Integer.valueOf(Integer.parseInt(activity.cursor.getString(0))));
					activity.matchCounts.add(Integer.valueOf(matchCount));
					found = true;
				}
			}
			if (found) {
				activity.bookIds.add(Integer.valueOf(Integer.parseInt(activity.cursor.getString(0))));
			}
		}
	}
	
	/**
	 * Must be called on the UI thread: it changes views and resets the stop flag before the worker
	 * starts, so a flag left at "false" by an earlier back press cannot end the new search at
	 * once.
	 */
	public final void startSearch() {
		
		searchButton.setEnabled(false);
		searchEdit.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		resultCountText.setVisibility(View.VISIBLE);
		editor= prefs.edit();
		editor.putString("run_thread", "true");
		editor.commit();
		new Thread(new SearchRunnable(this)).start();
		
	}
		 final void showAlert(String message) {

		// The neutral OK button has no listener, so pressing it only closes the dialog.
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton(getString(R.string.ok), null);
		Log.d("savedPremium", "Showing alert dialog: " + message);
		bld.create().show();

	}
	 /**
	  * Whatever the network state, the description dialog is dismissed at the end. Without a
	  * connection only a message dialog is shown, and no helper is created.
	  */
	 public final void startPurchase(String bookId,View resultView,Dialog description) {
			int network = NETWORK_NONE;
		    ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo info = conMan.getActiveNetworkInfo();

		    if (info != null) {
		      if(info.getType() == ConnectivityManager.TYPE_WIFI)
		        network = NETWORK_WIFI;
		      else if(info.getType() == ConnectivityManager.TYPE_MOBILE)
		        network = NETWORK_MOBILE;
		      else
		        network = NETWORK_NONE;
		    }
		    
		    if(network==NETWORK_NONE){
	
		    	String msg=getString(R.string.not_connection);
	            Dialog d = new Dialog(this);
	            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            d.setContentView(R.layout.update_description);
	                
	            Typeface robotoRegular = Typeface.createFromAsset(getAssets(), "font/"+ "BZarBd.ttf");
	                
	            TextView text =(TextView)d.findViewById(R.id.update_description);
	            text.setTypeface(robotoRegular);
	            
	            text.setText(msg);
	           
	            d.show();
	  
		        d.setCanceledOnTouchOutside(true);
		        
		    }else{
		    	// The book id and view are saved first, because the setup listener and the later
		    	// purchase flow read them from the activity.
		    	bookTitle=bookId;
		    	this.resultView=resultView;
		    	setLoading(true);
		    	    	  
		  billingHelper = new BillingHelper(this,
					"YOUR_BASE64_PUBLIC_KEY");
			Log.d("savedPremium", "Starting setup.");
	
			billingHelper
			.startSetup(new PremiumSetupListener(this));
		    }
		    description.dismiss();
	 }
	
	final void setLoading(boolean loading) {
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
	}
		
	public final void updateUi() {
		
		if(!(premium||trialAccess)){return;}
			else{
				// Walks the per-page match counts until their running total exceeds selectedIndex.
				// For counts [2, 3] and selectedIndex 3, the total is 2 after page 0 and 5 after
				// page 1, so i stops at 1 and that page's record is opened.
				int cumulativeResult = 0;
				
				int i = 0;
				
				for (; i < pageIds.size(); i++) {
					cumulativeResult += (Integer) matchCounts.get(i);
					if (cumulativeResult > selectedIndex)
						break;
				}
	
			Intent searchActivityIntent = new Intent(getApplicationContext(), ShowTextActivity.class);
			searchActivityIntent.putExtra("id", (Serializable) pageIds.get(i));
			// The page number is passed one-based, while runSearch stores pages zero-based.
			searchActivityIntent.putExtra("pageNumber", (Integer) pageNumbers.get(selectedIndex)+1);
			searchActivityIntent.putExtra("startIndex", (Serializable) starts.get(selectedIndex));
			searchActivityIntent.putExtra("searchedWord", searchText);
			startActivity(searchActivityIntent);
			// Saves the premium flag so it persists after a match has been opened.
			if (premium) {
				SharedPreferences.Editor editor= prefs.edit();
				editor.putBoolean(premiumKey, true);
				editor.commit();
			}
			}
		
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("savedPremium", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Passes results to the billing helper first, so purchase flow results reach the purchase
        // listener.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to IAB)
        	super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d("savedPremium", "onActivityResult handled by IABUtil.");
        }
    }
    
	@Override
	public void onBackPressed() {
		// Setting the stop flag makes the worker thread leave its loops at the next record or page
		// check before the activity finishes.
		editor= prefs.edit();
		editor.putString("run_thread", "false");
		editor.commit();
		this.finish();		
	}

		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AppSettings appSettings= new AppSettings(this);
		
		//in this switch set layout
		switch (appSettings.getLayoutStyle()) {
		// Each layout style binds the same five view fields from its own layout ids, and the rest
		// of the activity uses only those fields.
		case 1:
		   
			setContentView(R.layout.search_simple);
			searchEdit = (EditText) findViewById(R.id.search_all_edt_search_simple);
			searchButton = (ImageView) findViewById(R.id.search_all_btn_search_simple);
			progressBar = (ProgressBar) findViewById(R.id.search_progressbar_search_simple);
			resultList = (ListView) findViewById(R.id.result_searches_list_search_simple);
		    resultCountText = (TextView) findViewById(R.id.items_numbers_search_simple);
			
		    break;
		case 2:
			  
			 setContentView(R.layout.search_half_circular);
			 searchEdit = (EditText) findViewById(R.id.search_all_edt_search_half_circular);
			 searchButton = (ImageView) findViewById(R.id.search_all_btn_search_half_circular);
			 progressBar = (ProgressBar) findViewById(R.id.search_progressbar_search_half_circular);
			 resultList = (ListView) findViewById(R.id.result_searches_list_search_half_circular);
        	 resultCountText = (TextView) findViewById(R.id.items_numbers_search_half_circular);
				
			 break;
		case 3:
			  
			setContentView(R.layout.search_three_piece);
			searchEdit = (EditText) findViewById(R.id.search_all_edt_search_three_piece);
			searchButton = (ImageView) findViewById(R.id.search_all_btn_search_three_piece);
			progressBar = (ProgressBar) findViewById(R.id.search_progressbar_search_three_piece);
			resultList = (ListView) findViewById(R.id.result_searches_list_search_three_piece);
			resultCountText = (TextView) findViewById(R.id.items_numbers_search_three_piece);
			
			 break;
		}
		// Keep the screen on and set some preferences.
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		prefs = PreferenceManager.getDefaultSharedPreferences(SearchActivity.this);
		editor= prefs.edit();
		// Content search is forced on at every start, so runSearch searches record content rather
		// than titles by default.
		editor.putString("search_content", "true");
		editor.putString("search_title", "false");
		editor.commit();
			resultCountText.setTypeface(Typeface.createFromAsset(getAssets(), "font/"+ "BNazanin.ttf"));
				// Create a DatabaseHelper to assist with our database inputs/outputs.
		database = new DatabaseHelper(getBaseContext());
		// Create the result list adapter and set it to the result list.
		adapter = new SearchAdapter(SearchActivity.this);
		resultList.setAdapter(adapter);													
		// Set up listener for search button and wire it up.
		searchButton.setOnClickListener(new SearchButtonClickListener(SearchActivity.this));
		resultList.setOnItemClickListener(new SearchItemClickListener(SearchActivity.this));
			
	}
	
	@Override  
	public void onDestroy() {
		super.onDestroy();
		// very important:
		//destroy IAB
		
	    if (billingHelper != null) {
	    	billingHelper.dispose();
	    }
	    billingHelper = null;
	}
	 /**
	  * Relies on billingHelper already being created by startPurchase, and buys the item named by
	  * bookTitle; the loading indicator is shown until a listener handles the result.
	  */
	 public void onSavedUpgradeAppButtonClicked(View view) {
	        Log.d("savedPremium", "Upgrade button clicked; launching purchase flow for upgrade.");
	        setLoading(true);

	        String payload = "gdhassdflsldaslfkahsjahsjakaasa";
	        
	        billingHelper.launchPurchaseFlow(this, bookTitle, purchaseFinishedListener, payload);
	    }
}
