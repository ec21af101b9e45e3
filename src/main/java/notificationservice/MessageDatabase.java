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
		db.execSQL("CREATE TABLE messages (messageId TEXT PRIMARY KEY, readFlag TEXT, likeFlag TEXT,"
				+ " readSent TEXT DEFAULT '0', likeSent TEXT DEFAULT '0')");
		db.execSQL("CREATE TABLE visits (date TEXT, time TEXT)");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Stores a message's read and like flags; what was sent of them stays recorded. */
	public void updateMessage(String messageId, String readFlag, String likeFlag) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("INSERT OR IGNORE INTO messages (messageId) VALUES (?)", new Object[] {messageId});
		db.execSQL("UPDATE messages SET readFlag = ?, likeFlag = ? WHERE messageId = ?",
				new Object[] {readFlag, likeFlag, messageId});
	}

	/** Records which of a message's flags were sent to the server. */
	public void updateFlags(String messageId, String readSent, String likeSent) {
		getWritableDatabase().execSQL("UPDATE messages SET readSent = ?, likeSent = ? WHERE messageId = ?",
				new Object[] {readSent, likeSent, messageId});
	}

	/** Records one start of the app, now. */
	public void addVisit() {
		Date now = new Date();
		getWritableDatabase().execSQL("INSERT INTO visits VALUES (?, ?)", new Object[] {
				new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
				new SimpleDateFormat("HH:mm:ss", Locale.US).format(now)});
	}

	/** Each message with a flag "1" only while it is set and not yet sent. */
	public ArrayList<Message> getPendingMessages() {
		ArrayList<Message> list = new ArrayList<>();
		Cursor c = getReadableDatabase().rawQuery("SELECT messageId,"
				+ " CASE WHEN readFlag = '1' AND readSent = '0' THEN '1' ELSE '0' END,"
				+ " CASE WHEN likeFlag = '1' AND likeSent = '0' THEN '1' ELSE '0' END FROM messages", null);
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
