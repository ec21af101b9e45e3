package notificationservice;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The read and like flags of the messages shown, and the visits (app starts) to report. */
public class MessageDatabase extends SQLiteOpenHelper {
	public MessageDatabase(Context context) {
		super(context, "messages.db", null, 1);
	}

	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE messages (messageId TEXT PRIMARY KEY, readFlag TEXT, likeFlag TEXT)");
		db.execSQL("CREATE TABLE visits (date TEXT, time TEXT)");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void updateMessage(String messageId, String readFlag, String likeFlag) {
		getWritableDatabase().execSQL("INSERT OR REPLACE INTO messages VALUES (?, ?, ?)",
				new Object[] {messageId, readFlag, likeFlag});
	}

	/** Records one start of the app, now. */
	public void addVisit() {
		Date now = new Date();
		getWritableDatabase().execSQL("INSERT INTO visits VALUES (?, ?)", new Object[] {
				new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
				new SimpleDateFormat("HH:mm:ss", Locale.US).format(now)});
	}

	public ArrayList<Message> getPendingMessages() {
		ArrayList<Message> list = new ArrayList<>();
		Cursor c = getReadableDatabase().rawQuery("SELECT messageId, readFlag, likeFlag FROM messages", null);
		while (c.moveToNext()) {
			Message m = new Message();
			m.messageId = c.getString(0);
			m.readFlag = c.getString(1);
			m.likeFlag = c.getString(2);
			list.add(m);
		}
		c.close();
		return list;
	}

	public ArrayList<Message> getVisitRecords() {
		ArrayList<Message> list = new ArrayList<>();
		Cursor c = getReadableDatabase().rawQuery("SELECT date, time FROM visits", null);
		while (c.moveToNext()) {
			Message m = new Message();
			m.date = c.getString(0);
			m.time = c.getString(1);
			list.add(m);
		}
		c.close();
		return list;
	}
}
