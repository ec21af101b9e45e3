/*
 * Shows a portrait gallery of the images listed under the assets' gallery folder, keeps the screen
 * on, and plays a looping background track when AppSettings enables sound. loadGallery fills
 * assetImageNames and connects the Gallery, its adapter and the selection and click listeners.
 * showImage displays the image at an index and highlightSelectedImage marks the chosen thumbnail.
 * selectedIndex picks which asset setAsWallpaper and shareCurrentImage copy to external storage
 * before sending it out through a chooser. A billing section checks the network, starts setup
 * through BillingHelper, passes activity results to it and records a premium flag in the default
 * shared preferences. Listener objects receive this activity and work through its package-visible
 * fields and methods.
 */
package dashboards;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.GalleryAdapter;
import billing.BillingHelper;
import billing.BillingTask;
import billing.InventoryListener;
import billing.OnPurchaseFinishedListener;
import ir.telbelio.khorshidesamera.AppSettings;
import ir.telbelio.khorshidesamera.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class PaszaminehaDashboardActivity extends Activity {
	
	ImageButton soundButton;
	ImageButton setAsButton;
	ImageButton shareImageButton;
	ImageButton storeButton;
	ImageButton sendMessageButton;
	ImageButton aboutButton;
	Gallery gallery;
	LinearLayout galleryLayout;
	LinearLayout imageLayout;
	LinearLayout textLayout;
	ImageView selectedImageView;
	MediaPlayer player;
	ArrayList<String> textLines;
	String[] textItems;
	/**
	 * Index into assetImageNames of the image to save or share; it starts at the first asset.
	 */
	int selectedIndex = 0;
	AppSettings settings;
	boolean premiumFlag = true;
	boolean textMode = false;
	boolean playOnResume = true;
	boolean soundEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.paszamine_dashboard);
		// Keeps the display awake while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		soundButton = (ImageButton) findViewById(R.id.sound_btn_paszamineha_dashboard);
		settings = new AppSettings(this);
		
		if (settings.isSoundEnabled()) {
			player = MediaPlayer.create(this, R.raw.sud);
			player.setLooping(true);
		} else {
			soundButton.setVisibility(View.GONE);
			soundEnabled = false;
		}
		
		soundButton.setOnClickListener(new PaszaminehaSoundToggleListener(this));
		
		setAsButton = (ImageButton) findViewById(R.id.set_as_btn);
		shareImageButton = (ImageButton) findViewById(R.id.share_image_btn);
		storeButton = (ImageButton) findViewById(R.id.store_btn);
		sendMessageButton = (ImageButton) findViewById(R.id.send_message_btn);
		aboutButton = (ImageButton) findViewById(R.id.about_btn);
		
		galleryLayout = (LinearLayout) findViewById(R.id.show_gallery);
		imageLayout = (LinearLayout) findViewById(R.id.show_image);
		textLayout = (LinearLayout) findViewById(R.id.show_text);
		
		// Must be set before any path reaches setAsWallpaper, which writes the premium flag
		// through it.
		preferences = PreferenceManager
				.getDefaultSharedPreferences(PaszaminehaDashboardActivity.this);

		loadGallery();
		
		setAsButton.setOnClickListener(new ToggleShareModeClickListener(this));
		shareImageButton.setOnClickListener(new ShareClickListener(this));
		storeButton.setOnClickListener(new PaszaminehaBazaarClickListener(this));
		sendMessageButton.setOnClickListener(new PaszaminehaCafeBazaarClickListener(this));
		aboutButton.setOnClickListener(new FontSizeClickListener(this));
	}
	
	public static int NETWORK_WIFI = 1;
	public static int NETWORK_MOBILE = 2;
	public static int NETWORK_NONE = 0;
	
	/**
	 * Uses the same mapping as the other dashboards: 0 for no active network or an unlisted type,
	 * 1 for Wi-Fi and 2 for mobile. startPurchase treats 0 as offline.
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
	
	public final void loadGallery() {

		try {
			// If listing fails, assetImageNames keeps its earlier value, which is null on the
			// first call; every later index into the images depends on this list.
			assetImageNames = this.getAssets().list("gallery");
		} catch (IOException e) {
			e.printStackTrace();
		}

		selectedImageView = (ImageView) findViewById(R.id.selected_imageview);

		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setOnItemSelectedListener(new PaszaminehaGallerySelectListener(this));
		galleryAdapter = new GalleryAdapter(this);
		gallery.setAdapter(galleryAdapter);
		
		selectedImageView.setOnClickListener(new PaszaminehaImageClickListener(this));
	}

	String[] assetImageNames;
	
	// Reads the asset file line by line, skipping lines that contain "&&&"
	public final void loadTextLines(String fname) {
		InputStream instream = null;
		try {
			AssetManager assetManager = getAssets();

			instream = assetManager.open(fname);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					instream));

			// textLines is replaced only after the file opens, so a missing file leaves the
			// previous list in place; an error mid-read leaves the lines gathered so far.
			textLines = new ArrayList();

			String line;

			while ((line = reader.readLine()) != null) {
				if (line.indexOf("&&&") < 0) {
					textLines.add(line);
				}
			}

			instream.close();
			reader.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// PREMIUM SECTION----------------------------------------------------------------------------------
	
	static String sku = "pr01";

	/**
	 * The preference key under which setAsWallpaper stores true.
	 */
	final String premiumKey = "PERIMIUM";

	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;

	/**
	 * Created in startPurchase, and disposed and cleared in onDestroy; it stays null until a
	 * purchase is started.
	 */
	BillingHelper billingHelper;
	
	final void showAlert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton(this.getString(R.string.ok), null);
        Log.d("savedPremium", "Showing alert dialog: " + message);
        bld.create().show();
    }
	
	/**
	 * Shows the screen_wait view for true and removes it from the layout for false.
	 */
	final void showWaitScreen(boolean b) {
        findViewById(R.id.screen_wait).setVisibility(b ? View.VISIBLE : View.GONE);
    }
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("savedPremium", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Results go to super only when no billing helper exists or when the helper does not claim
        // the request code.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d("savedPremium", "onActivityResult handled by IABUtil.");
        }
    }

	/**
	 * With no network, shows the not_connection message and leaves billing untouched. Otherwise it
	 * stores the product id in the shared static sku and the view in anchorView, shows the wait
	 * screen, builds a BillingHelper and starts setup, whose listener continues the flow. The
	 * price dialog is dismissed in both branches.
	 */
	public final void startPurchase(String productId, View view, Dialog dialog) {

		int status = getNetworkType(this);

		if (status == NETWORK_NONE) {
			showDescriptionDialog(getString(R.string.not_connection));
		} else {
			sku = productId;
			anchorView = view;
			showWaitScreen(true);
			// A new helper is built on every attempt that has a network, replacing any earlier
			// one.
			billingHelper = new BillingHelper(this, new StringBuilder("BASE64_PUBLIC_KEY_PLACEHOLDER").toString());
			Log.d("savedPremium", "Starting setup.");
			billingHelper.startSetup(new PaszaminehaSetupListener(this));
		}
		dialog.dismiss();
	}
    
	View anchorView;
    
    public final void setAsWallpaper() {
    	
    	// Runs only when saveOnSuccess or showPremiumDialog is true; both start out true.
    	if (saveOnSuccess || showPremiumDialog) {
    		
    		if (useSetAsIntent) {
    			
    			String storagePath = null;
    			
    			boolean copied = false;
    			
    			try {
    				// The copy goes under Android/data/<package>/ on external storage; another app
    				// cannot open an asset by file path, so the file URI below points at this
    				// copy.
    				storagePath =  Environment.getExternalStorageDirectory() + "/Android/data/"+getApplicationContext().getPackageName()+ "/";
    				
    				File file = new File(storagePath + assetImageNames[selectedIndex]);
    				
    				// Any earlier copy with this name is removed first.
    				if (file.exists ()) file.delete ();
                    
                    File directory = new File(storagePath);
                    
                    if (!directory.exists ()) directory.mkdirs();
        			
        			directory.createNewFile();
        			
    				InputStream input = getBaseContext().getAssets().open("gallery/" + assetImageNames[selectedIndex]);
    				
    				OutputStream output = new FileOutputStream (storagePath + assetImageNames[selectedIndex]);
    				
    				byte[] buffer = new byte[10240];
    				
    				int length;
    				
    				// read returns -1 at the end of the stream, which ends the loop. A 25000-byte
    				// image, for example, is written in chunks of 10240, 10240 and 4520 bytes.
    				while ((length = input.read(buffer)) > 0) {
    					output.write(buffer, 0, length);
    				}
    				
    				input.close();
    				output.close();
    				copied = true;
    			}
    			
    			catch (FileNotFoundException e) {
    				e.printStackTrace();
    				Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
    			}
    			
    			catch (IOException e) {
    				e.printStackTrace();
    				Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
    			}
    			
    			// The chooser opens only after a complete copy; on an exception a toast shows the
    			// message and nothing is sent.
    			if (copied) {
    				Uri uri = Uri.fromFile(new File(storagePath + assetImageNames[selectedIndex]));
    				
    				// ACTION_ATTACH_DATA with an image type offers the apps that can take the
    				// image, under the set_as title.
    				Intent i = new Intent(Intent.ACTION_ATTACH_DATA);
    				i.addCategory(Intent.CATEGORY_DEFAULT);
    				i.setDataAndType(uri,"image/*");
    				i.putExtra("mimeType", "image/*");
    				startActivity(Intent.createChooser(i, getString(R.string.set_as)));
    			}
    		}
    		
    		else {
        		// When useSetAsIntent is false, the image is sent through shareCurrentImage
        		// instead.
        		shareCurrentImage();
    		}
    		
    		// The flag is stored after the intent is started, whether or not the copy succeeded.
    		if (saveOnSuccess) {
    			preferencesEditor = preferences.edit();
       			preferencesEditor.putBoolean(premiumKey, true);
       			preferencesEditor.commit();
    		}
    	}
    }
    
    /**
     * Runs the task and then returns true.
     */
    static boolean verifyDeveloperPayload(BillingTask task) {
        task.execute();
        return true;
    }
    
    private String pendingSku = "";
    
    boolean saveOnSuccess = true;
    boolean showPremiumDialog = true;

    /**
     * Needs billingHelper to exist, which startPurchase arranges. It launches the purchase for the
     * current sku and reports the outcome to purchaseListener.
     */
    public void onSavedUpgradeAppButtonClicked(View btn) {
        Log.d("savedPremium", "Upgrade button clicked; launching purchase flow for upgrade.");
        showWaitScreen(true);

        billingHelper.launchPurchaseFlow(this, sku, purchaseListener, "gdhassdflsldaslfkahsjahsjakaasa");
    }
    
    /**
     * Both listeners are built during field initialization with this activity, so they exist
     * before onCreate runs.
     */
    InventoryListener inventoryListener = new InventoryQueryListener(this);
	
	OnPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
    
    final void showDescriptionDialog(String dialogDescription) {
    	
    	Dialog alert = new Dialog(PaszaminehaDashboardActivity.this);
    	alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	alert.setContentView(R.layout.update_description);
    	
    	Typeface tf = Typeface.createFromAsset(getAssets(), "font/"+"BZarBd.ttf");
    	
    	TextView alertMessage = (TextView)alert.findViewById(R.id.update_description);
    	alertMessage.setTypeface(tf);
 	    alertMessage.setText(dialogDescription);
 	    
 	    alert.show();
 	    
 	    alert.setCanceledOnTouchOutside(true);
    }
    
    // Offers the three price options; each button handles the dialog itself
    final void PremiumVersion() {
    	
    	Dialog dialog = new Dialog(PaszaminehaDashboardActivity.this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.update_ok_no);
    	
    	Typeface tf = Typeface.createFromAsset(getAssets(), new StringBuilder("font/"+"BZarBd.ttf").toString());
    	
    	TextView title = (TextView)dialog.findViewById(R.id.title_update_ok_no);
    	title.setTypeface(tf);
    	title.setText(getString(R.string.app_name));
    	
    	ImageButton firstPriceButton = (ImageButton)dialog.findViewById(R.id.price_1_btn);
    	ImageButton secondPriceButton = (ImageButton)dialog.findViewById(R.id.price_2_btn);
    	ImageButton thirdPriceButton = (ImageButton)dialog.findViewById(R.id.price_3_btn);
    	
    	// Each price listener receives the dialog along with this activity.
    	firstPriceButton.setOnClickListener(new PaszaminehaFirstPriceListener(this, dialog));
    	secondPriceButton.setOnClickListener(new PaszaminehaSecondPriceListener(this, dialog));
    	thirdPriceButton.setOnClickListener(new PaszaminehaThirdPriceListener(this, dialog));
    	
    	dialog.show();
    	
    	// A tap outside does not close this dialog, so the user must act through its buttons or
    	// the back key.
    	dialog.setCanceledOnTouchOutside(false);
    }
    
    /**
     * Decodes the asset at the given index into a Drawable and shows it in selectedImageView. On
     * an IOException the previous image stays and only a console line is printed.
     */
    final void showImage(int index) {
    	try {
    		InputStream stream = getAssets().open("gallery/" + assetImageNames[index]);
    		Drawable drawable = Drawable.createFromStream(stream, null);
    		stream.close();
    		selectedImageView.setImageDrawable(drawable);
    	}
    	catch (IOException e) {
    		System.out.println("Error for image loading with name");
    	}
    }
    
    // Gives every gallery thumbnail the normal border and the selected one the highlight border
    final void highlightSelectedImage() {
    	// getChildCount counts only the thumbnails the Gallery currently holds as views, not every
    	// asset.
    	int childCount = gallery.getChildCount();
    	
    	for (int index = 0; index < childCount; index++) {
    		ImageView child = (ImageView) gallery.getChildAt(index);
    		child.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_border));
    		child.setPadding(3, 3, 3, 3);
    	}
    	
    	ImageView selectedView = (ImageView) gallery.getSelectedView();
    	// Applied after the loop, so the selected thumbnail ends with the highlight even though
    	// the loop reset it.
    	selectedView.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_image_border));
    	selectedView.setPadding(3, 3, 3, 3);
    }
    
    private GalleryAdapter galleryAdapter;
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only when soundEnabled is true. billingHelper is nulled so that
        // onActivityResult afterwards falls through to super.
        if (soundEnabled) player.release();
        if (billingHelper != null) billingHelper.dispose();
        billingHelper = null;
    }
    
    /**
     * Chooses between the set-as chooser (true) and a plain share (false) inside setAsWallpaper.
     */
    boolean useSetAsIntent = true;
    
    /**
     * Copies the selected asset to the same external-storage path that setAsWallpaper uses, then
     * shares it through an ACTION_SEND chooser with a type derived from the file name.
     */
    private void shareCurrentImage() {
    	String storagePath = null;
    	
    	boolean copied = false;
    	
		try {
			storagePath =  Environment.getExternalStorageDirectory() + "/Android/data/"+getApplicationContext().getPackageName()+ "/";
			
			File file = new File(storagePath + assetImageNames[selectedIndex]);
			
			if (file.exists ()) file.delete ();
			
			File directory = new File(storagePath);
			
			if (!directory.exists ()) directory.mkdirs();
			
			directory.createNewFile();
			
			InputStream input = getBaseContext().getAssets().open("gallery/" + assetImageNames[selectedIndex]);
			
			OutputStream output = new FileOutputStream (storagePath + assetImageNames[selectedIndex]);
			
			byte[] buffer = new byte[10240];
			
			int length;
			
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			
			input.close();
			output.close();
			copied = true;
		}
		
		catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		
		catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		
		// Nothing is shared when the copy failed; the toast above has already reported why.
		if (!copied) return;
		
        try {
        	File file = new File(storagePath + assetImageNames[selectedIndex]);
        	
        	// The extension is the text after the last dot. For "sea.jpg", lastIndexOf gives 3 and
        	// the extension is "jpg", which MimeTypeMap maps to image/jpeg. A name without a dot
        	// gives -1, so the whole name is looked up.
        	String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
        } 
        
        catch (Exception e) {
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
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
            // start() on a track that is already playing keeps it playing. After an
            // IllegalStateException, playOnResume stays false and later calls only pause.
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
 
        // Runs the same start-or-pause logic as onResume, which follows it in the lifecycle.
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
}
