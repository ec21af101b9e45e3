package app.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The book's rows, in table content of content.db, created on first use from assets/content.sql.
 * Columns: 0 id, 1 Title, 2 Favorite, 3 Text, 4 Note, 5 Parent, 6 Ord, 7 Level, 8 Address. The
 * queries are static (callers use them both ways) and read the database the last instance opened.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	static SQLiteDatabase db;
	final Context context;

	public DatabaseHelper(Context context) {
		super(context, "content.db", null, 1);
		this.context = context;
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		try {
			InputStream in = context.getAssets().open("content.sql");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			// A ';' at the end of a line ends a statement
			for (String statement : out.toString("UTF-8").split(";\\s*\n"))
				if (statement.trim().length() > 0)
					database.execSQL(statement);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}

	// The column with Arabic kaf and yeh read as the Persian forms AppSettings.normalize gives
	static String normalized(String column) {
		return "replace(replace(" + column + ", '\u0643', '\u06A9'), '\u064A', '\u06CC')";
	}

	static Cursor query(String where, String... args) {
		return db.rawQuery("SELECT * FROM content WHERE " + where, args);
	}

	public static Cursor getChildren(int id) {
		return query("Parent = ? ORDER BY Ord", String.valueOf(id));
	}

	public static Cursor getRecord(int id) {
		return query("id = ?", String.valueOf(id));
	}

	public static Cursor search(String query, String column, int parentId) {
		return query("Parent = ? AND " + normalized(column) + " LIKE ? ORDER BY Ord", String.valueOf(parentId),
				"%" + query + "%");
	}

	public static Cursor searchContent(String query) {
		return query(normalized("Text") + " LIKE ? ORDER BY id", "%" + query + "%");
	}

	public static Cursor searchTitles(String query) {
		return query("Text <> '' AND " + normalized("Title") + " LIKE ? ORDER BY id", "%" + query + "%");
	}

	// The footnotes record is the root's last child
	public static Cursor getFootnotesCursor() {
		return getChildren(1);
	}

	public static int getFavoriteStatus(int id) {
		return (int) DatabaseUtils.longForQuery(db, "SELECT Favorite FROM content WHERE id = ?",
				new String[] { String.valueOf(id) });
	}

	public static void setFavorite(int id, int value) {
		db.execSQL("UPDATE content SET Favorite = ? WHERE id = ?", new Object[] { value, id });
	}

	public static String getNote(int id) {
		return DatabaseUtils.stringForQuery(db, "SELECT Note FROM content WHERE id = ?",
				new String[] { String.valueOf(id) });
	}

	public static void setNote(int id, String note) {
		db.execSQL("UPDATE content SET Note = ? WHERE id = ?", new Object[] { note, id });
	}

	public static Cursor getFavorites() {
		return query("Favorite = 2 ORDER BY id");
	}

	public static Cursor getNotes() {
		return query("Note <> '' ORDER BY id");
	}
}
