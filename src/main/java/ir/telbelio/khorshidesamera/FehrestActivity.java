/*
 * Shows the child rows of one content node and runs an in-app purchase for locked items. onCreate
 * reads the node id from the "id" extra, sets the title from that node's record and binds the
 * children cursor to FehrestAdapter; list taps and the search box go to their own listener
 * classes. A purchase runs in order: showUpgradeOptions offers price buttons, and beginPurchase
 * checks the network, stores sku and the view, and starts BillingHelper setup. After that,
 * onSavedUpgradeAppButtonClicked launches the flow with that sku, and onActivityResult passes the
 * store's result back to the helper. openPremiumContent opens selectedId in ShowTextActivity.
 */
package ir.telbelio.khorshidesamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapters.DatabaseHelper;
import app.adapters.FehrestAdapter;
import billing.BillingHelper;
import billing.BillingTask;
import billing.OnPurchaseFinishedListener;

import java.util.Scanner;

/** The list of an item's children; a leaf opens in ShowTextActivity as the premium check allows. */
public class FehrestActivity extends Activity {

	/**
	 * cursor holds the children of pageId and is the cursor bound to the adapter in onCreate.
	 */
	Cursor cursor, childrenCursor;
	DatabaseHelper database;
	FehrestAdapter adapter;
	/**
	 * pageId comes from the intent; selectedId is the row that openPremiumContent opens.
	 */
	int pageId, selectedId;
	SharedPreferences preferences;
	TextView pageTitle;
	EditText searchBox;
	ImageView searchButton;
	ProgressBar loadingBar;
	View upgradeView;
	boolean searchOpen, setupAllowed;

	// In-app billing helper
	BillingHelper billingHelper;

	// Does the user have the premium upgrade?
	final String premiumKey = "PERIMIUM";
	/**
	 * When this is true, openPremiumContent also stores premiumKey as true in the default
	 * preferences.
	 */
	boolean premiumUnlockAllowed = true;
	/**
	 * openPremiumContent goes ahead if either this flag or premiumUnlockAllowed is true.
	 */
	boolean contentAllowed = true;

	/**
	 * beginPurchase saves this product id and onSavedUpgradeAppButtonClicked reads it, so a
	 * purchase must begin before that button is used.
	 */
	String sku;

	/** Callbacks for billing events. */
	InventoryListener inventoryListener = new InventoryListener(this);

	OnPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fehrest);
		pageTitle = (TextView) findViewById(R.id.fehrest_title);
		searchBox = (EditText) findViewById(R.id.fehrest_search_edt);
		searchButton = (ImageView) findViewById(R.id.fehrest_search_btn);
		loadingBar = (ProgressBar) findViewById(R.id.fehrest_progressbar);
		ListView list = (ListView) findViewById(R.id.fehrest_list);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		database = new DatabaseHelper(getBaseContext());
		// Without the extra, the node with id 1 is shown.
		pageId = getIntent().getIntExtra("id", 1);
		Cursor record = DatabaseHelper.getRecord(pageId);
		// When no record matches, the title keeps the text from the layout.
		if (record.moveToFirst()) {
			// Stored titles use underscores for spaces, so Chapter_two is shown as Chapter two.
			pageTitle.setText(record.getString(1).replace("_", " "));
		}
		cursor = database.getChildren(pageId);
		adapter = new FehrestAdapter(this, cursor);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ListItemClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
	}

	static void showUpgradeOptions(FehrestActivity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.update_ok_no);
		TextView title = (TextView) dialog.findViewById(R.id.title_update_ok_no);
		// The font file is read from the assets font folder and is named by the font_style
		// preference, with BNazanin.ttf used when that preference is unset.
		title.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/" + activity.preferences.getString("font_style", "BNazanin.ttf")));
		try {
			// The \\A delimiter makes next() return the whole asset as one string; if the read
			// fails, the title keeps its text and the stack trace is only printed.
			title.setText(new Scanner(activity.getAssets().open("font/maryam.ttf"), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		dialog.findViewById(R.id.price_1_btn).setOnClickListener(new PriceOneClickListener(activity, dialog));
		dialog.findViewById(R.id.price_2_btn).setOnClickListener(new PriceTwoClickListener(activity, dialog));
		dialog.findViewById(R.id.price_3_btn).setOnClickListener(new PriceThreeClickListener(activity, dialog));
		dialog.findViewById(R.id.price_3_btn).setVisibility(View.VISIBLE);
		dialog.show();
		// A tap beside the dialog does not close the offer.
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Runs the task and returns true in every case.
	 */
	static boolean releaseHelper(BillingTask task) {
		task.execute();
		return true;
	}

	final void showAlert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton(getString(R.string.ok), null);
		bld.create().show();
	}

	public final void beginPurchase(String productId, View view, Dialog description) {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network, or one that is neither Wi-Fi nor mobile (Ethernet, for example),
		// counts as offline, and then only the not_connection dialog is shown.
		if (info == null || (info.getType() != ConnectivityManager.TYPE_WIFI
				&& info.getType() != ConnectivityManager.TYPE_MOBILE)) {
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.update_description);
			TextView text = (TextView) d.findViewById(R.id.update_description);
			text.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + "BZarBd.ttf"));
			text.setText(getString(R.string.not_connection));
			d.show();
			d.setCanceledOnTouchOutside(true);
		} else {
			sku = productId;
			upgradeView = view;
			setLoading(true);
			billingHelper = new BillingHelper(this, "YOUR_BASE64_PUBLIC_KEY");
			// Each attempt that gets past the network check makes a new helper; onDestroy disposes
			// the one held at that time.
			billingHelper.startSetup(new SetupFinishedListener(this));
		}
		// The price dialog is dismissed on both paths.
		description.dismiss();
	}

	final void setLoading(boolean loading) {
		loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	public final void openPremiumContent() {
		// The method returns without opening anything only when both flags are false.
		if (!(premiumUnlockAllowed || contentAllowed)) {
			return;
		}
		Intent intent = new Intent(getApplicationContext(), ShowTextActivity.class);
		intent.putExtra("id", selectedId);
		startActivity(intent);
		if (premiumUnlockAllowed) {
			// commit writes the flag synchronously before returning.
			preferences.edit().putBoolean(premiumKey, true).commit();
		}
	}

	public void onSavedUpgradeAppButtonClicked(View view) {
		setLoading(true);
		// This call needs billingHelper and sku from beginPurchase; purchaseFinishedListener
		// receives the outcome.
		billingHelper.launchPurchaseFlow(this, sku, purchaseFinishedListener, "gdhassdflsldaslfkahsjahsjakaasa");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("savedPremium", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Results that the billing helper does not claim are passed to the superclass.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("savedPremium", "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// billingHelper exists only once a purchase has got past the network check, hence the null
		// test; the field is cleared after disposal.
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		billingHelper = null;
	}
}
