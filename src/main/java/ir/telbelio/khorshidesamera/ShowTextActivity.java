/*
 * Shows one page of text as a list and hosts the reading tools around it. onCreate picks one of
 * three layouts, then fills pageLines from a source chosen by intent extras. The source is a
 * database record when id is 0 or more, a push notification when size is 0 or more, or a bundled
 * asset when id is -2. The package's listener classes hold the activity and read or write its
 * package-private fields, such as prefs, editor, adapter, database, recordId and pushMessage.
 */
package ir.telbelio.khorshidesamera;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.adapters.DatabaseHelper;
import app.adapters.LinesAdapter;
import notificationservice.MessageDatabase;
import notificationservice.NotificationData;
import notificationservice.SendDataToServer;
import notificationservice.SendStatusTask;

public class ShowTextActivity extends Activity {
Handler handler = new Handler();
	/**
	 * recordId is -1 when the intent has no id and -2 for asset text. pageNumber is 1-based and
	 * selects an entry of pages. startIndex is a search hit's character offset, or -1 when there
	 * is none.
	 */
	int recordId, startIndex, pageNumber, pageCount;
	Typeface titleFont, bodyFont;
	SharedPreferences prefs;
	TextView titleView;
	/**
	 * Shared editor slot that listeners reassign from prefs.edit() before each write and then
	 * commit.
	 */
	Editor editor;
	ListView listView;	
	/**
	 * footnotes holds '%'-separated footnote blocks, pages holds a record's '%'-separated pages,
	 * and pageLines holds the lines of the page the adapter shows.
	 */
	String[] footnotes, pages, pageLines;
	EditText searchField;
	SlidingDrawer slidingDrawer;
	DatabaseHelper database;
	NotificationData pushMessage;
	ArrayList assetLines;
	String searchWord = "";
	boolean searchOpen = false, drawerOpen = false;
	MessageDatabase messageStore;
	ImageView favoriteButton, shareButton, likeButton, noteButton,
			changeFontButton, searchButton, closeButton, settingsButton;
	Cursor cursor;
	LinesAdapter adapter;

	/**
	 * Builds the titleless font picker. Each of the four labels is drawn in its own font from the
	 * font/ assets and gets its own listener; the first stores BRoya.ttf under font_style. Tapping
	 * outside closes the picker.
	 */
	static void showChangeFontDialog(ShowTextActivity activity) {
		final Dialog changeFontDialog = new Dialog(activity);
		changeFontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		changeFontDialog.setContentView(R.layout.change_font);
		Typeface headerFont = Typeface.createFromAsset(activity.getAssets(), "font/"
				+ "BZarBd.ttf");

		TextView font1 = (TextView) changeFontDialog
				.findViewById(R.id.font_1_face);
		TextView font2 = (TextView) changeFontDialog
				.findViewById(R.id.font_2_face);
		TextView font3 = (TextView) changeFontDialog
				.findViewById(R.id.font_3_face);
		TextView font4 = (TextView) changeFontDialog
				.findViewById(R.id.font_4_face);

		font1.setText(activity.getString(R.string.roya));
		font2.setText(activity.getString(R.string.bnazanin));
		font3.setText(activity.getString(R.string.yagut));
		font4.setText(activity.getString(R.string.yekan));

		font1.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/" + "BRoya.ttf"));
		font2.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/" + "BNazanin.ttf"));
		font3.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/" + "BYagut.ttf"));
		font4.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/" + "BYekan.ttf"));

		font1.setOnClickListener(new RoyaFontClickListener(activity));
		font2.setOnClickListener(new NazaninFontListener(activity));
		font3.setOnClickListener(new YagutFontListener(activity));
		font4.setOnClickListener(new YekanFontListener(activity));
		changeFontDialog.show();
		changeFontDialog.setCanceledOnTouchOutside(true);		
	}

	/**
	 * Shows one footnote in a titleless dialog drawn in BZarBd; tapping outside closes it.
	 */
	static void showFootnoteDialog(ShowTextActivity activity, String footnote) {
		Dialog footnoteDialog = new Dialog(activity);
		footnoteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		footnoteDialog.setContentView(R.layout.pavaraghi_dialog);
		TextView footnoteText = (TextView) footnoteDialog
				.findViewById(R.id.pavaraghi_text);
		footnoteText.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/" + "BZarBd.ttf"));
		footnoteText.setText(footnote);
		footnoteDialog.show();
		footnoteDialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * Fills footnotes from one of two sources. From an asset, each line without "&&&" is kept in
	 * assetLines, and the joined text is split on '%'. From the database, column 3 of the
	 * footnotes cursor's last row is split on '%'. Any exception is only printed.
	 */
	private void loadLines(String filePath, boolean fromDatabase) {
		try {
			if (!fromDatabase) {
				InputStream is = this.getAssets().open(filePath);
				BufferedReader br = new BufferedReader(new InputStreamReader(
						is));
				String line;
				assetLines = new ArrayList<String>();
				while ((line = br.readLine()) != null) {
					if (line.indexOf("&&&") < 0)
						assetLines.add(line);
				}
				// readLine returned null to end the loop, so this branch runs whenever reading
				// finishes without an exception.
				if (line == null) {
					// For example, the lines "a" and "b%c" join to "a\nb%c" and split into "a\nb"
					// and "c".
					String fullSource = TextUtils.join("\n", assetLines);
					footnotes = fullSource.split("%");
				}
				is.close();
				br.close();
			} else {
				// Opened here when needed, because onCreate opens the database only on the record
				// path.
				if (database == null)
					database = new DatabaseHelper(getBaseContext());
				Cursor footnotesCursor = database.getFootnotesCursor();
				footnotesCursor.moveToLast();
				footnotes = footnotesCursor.getString(3).split("%");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the note editor filled with the current record's saved note. The save and cancel
	 * listeners both hold the dialog so they can dismiss it. The method needs database to be open,
	 * which NoteClickListener ensures by checking recordId first.
	 */
	static void showNoteDialog(ShowTextActivity activity) {
		final Dialog noteDialog = new Dialog(activity);
		noteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		noteDialog.setContentView(R.layout.note_dialog);
		EditText inputNote = (EditText) noteDialog
				.findViewById(R.id.note_edt);
		ImageButton saveNoteBtn = (ImageButton) noteDialog
				.findViewById(R.id.save_btn);
		ImageButton cancelNoteBtn = (ImageButton) noteDialog
				.findViewById(R.id.cancel_btn);
		inputNote.setText(activity.database.getNote(activity.recordId));
		saveNoteBtn.setOnClickListener(new SaveNoteClickListener(activity, inputNote, noteDialog));
		cancelNoteBtn.setOnClickListener(new CancelNoteClickListener(activity, noteDialog));
		noteDialog.show();
		noteDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Reports a like for messageId through SendStatusTask and stores flags "1","1" for it, where
	 * onCreate's read report stores "1","0". The returned 0 is constant.
	 */
	public final int sendLike(String messageId) {
		String url = "http://www.noti.publisher.example/?DeviceId=" + G.deviceId
				+ "&MessageId=" + messageId + "&Like=1";
		SendStatusTask sendStatus = new SendStatusTask(ShowTextActivity.this);
		sendStatus.execute(url);
		messageStore.updateMessage(messageId, "1", "1");
		return 0;
	}

	/**
	 * Builds a plain-text share of the page on screen and hands it to the system chooser. It holds
	 * the record title if there is one, each line with the #bc, #cc, #te, #em and #sa markers
	 * removed, the footnotes the page refers to, a source line and a store link.
	 */
	public final void shareText() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);

		ArrayList footnoteId = new ArrayList();
		String fullText = "";
		if (recordId >= 0){
			// The U+200F and U+200E direction marks and underscores become spaces, the same
			// cleanup onCreate applies to the title.
			String title = cursor.getString(1).replace('\u200F', ' ')
					.replace("_", " ").replace('\u200E', ' ');
			fullText += title + "\n";
		}
		for (int i = 0; i < pageLines.length; i++) {
			String line = pageLines[i];
			line = line.replace("#bc", "");
			line = line.replace("#cc", "");
			line = line.replace("#te", "");
			line = line.replace("#em", "");
			line = line.replace("#sa", "");
			fullText += line + "\n";
			// References are gathered only for records. A line containing "(2)" adds "[2]", with j
			// running from 1 to footnotes.length - 1. A number found on two lines is added twice.
			if (recordId >= 0)
			for (int j = 1; j < footnotes.length; j++) {
				if (pageLines[i].indexOf("(" + j + ")") >= 0) {
					footnoteId.add("[" + String.valueOf(j) + "]");
				}
			}
		}
		if (footnoteId.size() > 0) {
			fullText += "__________________\n";
			fullText += getString(R.string.pavaraghiha) + "\n";
		}
		// In the order collected, each marker such as "[3]" appends every footnote block that
		// contains it.
		for (int i = 0; i < footnoteId.size(); i++) {
			for (int j = 0; j < footnotes.length; j++) {
				if (footnotes[j].indexOf((String) footnoteId.get(i)) >= 0) {
					fullText += footnotes[j] + "\n";
				}
			}
		}
		fullText += getString(R.string.manba) + " "
				+ getString(R.string.app_name) + "\n";
		fullText += "http://cafebazaar.ir/app/example.publisher.app/?l=fa";
		sendIntent.putExtra(Intent.EXTRA_TEXT, fullText);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent,
				getString(R.string.share_via)));
	}

	/**
	 * Sets the screen up in order: layout and views, preferences and fonts, content source,
	 * adapter, search jump, footnotes, listeners and the size bar. Later steps use the fields set
	 * by the earlier ones.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AppSettings appSettings = new AppSettings(this);
		// Styles 1 to 3 pick a layout whose view ids carry the matching suffix. Any other value
		// sets no content view and leaves these views null.
		switch (appSettings.getLayoutStyle()) {
		case 2:
			setContentView(R.layout.show_text_half_circular);
			titleView = (TextView) findViewById(R.id.page_title_show_text_show_text_half_circular);
			likeButton = (ImageView) findViewById(R.id.like_message_show_text_half_circular);
			listView = (ListView) findViewById(R.id.list_show_text_show_text_half_circular);
			searchField = (EditText) findViewById(R.id.search_edt_show_text_half_circular);
			searchButton = (ImageView) findViewById(R.id.search_show_text_btn_show_text_half_circular);
			closeButton = (ImageView) findViewById(R.id.close_show_text_btn_show_text_half_circular);
			settingsButton = (ImageView) findViewById(R.id.setting_show_text_btn_show_text_half_circular);
			break;
		case 3:
			setContentView(R.layout.show_text_three_piece);
			titleView = (TextView) findViewById(R.id.page_title_show_text_show_text_three_piece);
			likeButton = (ImageView) findViewById(R.id.like_message_show_text_three_piece);
			listView = (ListView) findViewById(R.id.list_show_text_show_text_three_piece);
			searchField = (EditText) findViewById(R.id.search_edt_show_text_three_piece);
			searchButton = (ImageView) findViewById(R.id.search_show_text_btn_show_text_three_piece);
			closeButton = (ImageView) findViewById(R.id.close_show_text_btn_show_text_three_piece);
			settingsButton = (ImageView) findViewById(R.id.setting_show_text_btn_show_text_three_piece);
			break;
		case 1:
			setContentView(R.layout.show_text_simple);
			titleView = (TextView) findViewById(R.id.page_title_show_text_show_text_simple);
			likeButton = (ImageView) findViewById(R.id.like_message_show_text_simple);
			listView = (ListView) findViewById(R.id.list_show_text_show_text_simple);
			searchField = (EditText) findViewById(R.id.search_edt_show_text_simple);
			searchButton = (ImageView) findViewById(R.id.search_show_text_btn_show_text_simple);
			closeButton = (ImageView) findViewById(R.id.close_show_text_btn_show_text_simple);
			settingsButton = (ImageView) findViewById(R.id.setting_show_text_btn_show_text_simple);
			break;
		}		
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		LayoutInflater inflater = getLayoutInflater();
		getWindow()
				.addContentView(inflater.inflate(R.layout.sliding_drawer_show_text, null),
						new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		G.screenWidth = getWindowManager().getDefaultDisplay().getWidth();		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		titleFont = Typeface.createFromAsset(getAssets(), "font/" + "BZarBd.ttf");
		bodyFont = Typeface.createFromAsset(getAssets(), "font/" + "BNazanin.ttf");
		recordId = getIntent().getIntExtra("id", -1);
		startIndex = getIntent().getIntExtra("startIndex", -1);
		pageNumber = getIntent().getIntExtra("pageNumber", 1);
		messageStore = new MessageDatabase(G.appContext);	
		int messageIndex = getIntent().getIntExtra("size", -1);
		editor = prefs.edit();
		// The record id is saved under record_id right away, including -1 or -2.
		editor.putInt("record_id", recordId);
		editor.commit();
		titleView.setTypeface(titleFont);
		favoriteButton = (ImageView) findViewById(R.id.favorite_btn);
		shareButton = (ImageView) findViewById(R.id.share_text_btn);
		noteButton = (ImageView) findViewById(R.id.note_btn);
		changeFontButton = (ImageView) findViewById(R.id.change_font_btn);
		if (recordId >= 0) {
			database = new DatabaseHelper(getBaseContext());
			String noted = (database.getNote(recordId) == null) ? "" : database
					.getNote(recordId);
			if (noted.length() > 0)
				noteButton.setImageResource(R.drawable.btn_noted);
			else
				noteButton.setImageResource(R.drawable.btn_note);
			int favStatus = database.getFavoriteStatus(recordId);
			if (favStatus == 2) {
				favoriteButton.setImageResource(R.drawable.btn_favorited);
			} else {
				favoriteButton.setImageResource(R.drawable.btn_un_favorited);
			}
			cursor = database.getRecord(recordId);
			cursor.moveToFirst();
			String title = cursor.getString(1).replace('\u200F', ' ')
					.replace("_", " ").replace('\u200E', ' ');
			titleView.setText(title);
			// Column 3 holds the pages separated by '%'. With pageNumber 2 and the text "a%b\nc",
			// pages is ["a", "b\nc"] and pageLines is ["b", "c"].
			pages = cursor.getString(3).split("%");
			pageCount = pages.length;
			pageLines = pages[pageNumber - 1].split("\\r?\\n");
		} else if (messageIndex >= 0) {
			// size indexes SendDataToServer.notifications. The matching system notification is
			// cancelled, a read report is sent, and the message is stored with flags "1","0".
			pushMessage = (NotificationData) SendDataToServer.notifications.get(messageIndex);
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			notificationManager
					.cancel(((NotificationData) SendDataToServer.notifications.get(messageIndex)).notificationId);
			String url = "http://www.noti.publisher.example/?DeviceId=" + G.deviceId
					+ "&MessageId=" + pushMessage.messageId + "&Read=1";
			SendStatusTask sendStatus = new SendStatusTask(ShowTextActivity.this);
			sendStatus.execute(url);
			messageStore.updateMessage(pushMessage.messageId, "1", "0");
			likeButton.setVisibility(LinearLayout.VISIBLE);
			titleView.setText(pushMessage.title);
			pageLines = pushMessage.text.split("\\r?\\n");
		} else if (recordId == -2) {		
			// The asset at this path is read as text. Its lines become a single page, titled from
			// the title extra.
			loadLines("font/Zar.ttf", false);
			titleView.setText(getIntent().getStringExtra("title"));
			pageLines = new String[assetLines.size()];
			for(int i=0;i<assetLines.size();i++)
				pageLines[i] = (String) assetLines.get(i);
			pageCount = 1;
		} else {
			// finish() only marks the activity to close; the statements below still run.
			finish();
		}
		likeButton.setOnClickListener(new LikeClickListener(this));
		adapter = new LinesAdapter(this, pageLines);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnItemLongClickListener(new ShowTextLongClickListener(this));
		if (startIndex >= 0 && searchWord.equals("")) {
			int indexTotal = 0;
			for (int i = 0; i < pageLines.length; i++) {
				indexTotal += pageLines[i].length();
				if (indexTotal >= startIndex) {
					String browsedWord = getIntent().getStringExtra(
							"searchedWord");
					adapter.highlight(browsedWord);
					listView.setSelection(i);
					break;
				}
				
				startIndex = startIndex - 2;
			}
		}
		// Footnotes are always reloaded from the database, which overwrites any read from the
		// asset on the -2 path.
		loadLines("", true);
		adapter.setFootnoteCallback(new FootnoteClickListener(this));
		searchField.addTextChangedListener(new SearchWordWatcher(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		searchButton.setOnClickListener(new SearchToggleClickListener(this, imm));
		closeButton.setOnClickListener(new SearchCloseClickListener(this, imm));
		settingsButton.setOnClickListener(new SettingsDrawerClickListener(this));
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		changeFontButton.setOnClickListener(new ChangeFontClickListener(this));
		noteButton.setOnClickListener(new NoteClickListener(this));
		SeekBar seekbar = (SeekBar) findViewById(R.id.change_size_seekbar);
		// The bar runs from 0 to max - min of the font size dimensions.
		seekbar.setMax((int) ( getResources()
				.getDimension(R.dimen.font_size_max) - getResources()
				.getDimension(R.dimen.font_size_min) ));
		// Progress is the saved font_size minus min. With nothing saved, font_size defaults to min
		// plus a third of the range, so min 12 and max 30 give 18, which is progress 6.
		seekbar.setProgress(Integer.parseInt(prefs.getString("font_size", String
				.valueOf((int) ((getResources().getDimension(R.dimen.font_size_max) - getResources().getDimension(R.dimen.font_size_min)) / 3.0F + getResources().getDimension(R.dimen.font_size_min))))) - (int) getResources().getDimension(R.dimen.font_size_min));
		seekbar.setOnTouchListener(new FontSizeTouchListener(this));
	}

	/**
	 * The menu key toggles the settings drawer, which is looked up on first use, and drawerOpen
	 * records its state. Returning false means no options menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (slidingDrawer == null)
			slidingDrawer = (SlidingDrawer) findViewById(R.id.setting_sliding_drawer);
		if (!drawerOpen) {
			slidingDrawer.animateOpen();
			drawerOpen = true;
		} else {
			slidingDrawer.animateClose();
			drawerOpen = false;
		}
		return false;
	}
}
