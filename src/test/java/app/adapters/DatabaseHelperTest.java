/*
 * Robolectric tests of DatabaseHelper's static queries against the sample content. They cover the
 * order of children, record columns, title and text search, and switching favourites and notes on
 * and off. The @Before step builds a DatabaseHelper so that the static queries have a database to
 * read.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.telbelio.khorshidesamera.AppTestCase;

/** The queries over the sample content of assets/content.sql. */
public class DatabaseHelperTest extends AppTestCase {
	@Before
	public void open() {
		new DatabaseHelper(RuntimeEnvironment.getApplication());
	}

	/**
	 * Collects column 0 of every row and closes the cursor, so each query's result can be compared
	 * as a list of ids.
	 */
	private static List<Integer> ids(Cursor cursor) {
		List<Integer> ids = new ArrayList<>();
		while (cursor.moveToNext())
			ids.add(cursor.getInt(0));
		cursor.close();
		return ids;
	}

	@Test
	public void childrenComeInOrderAndALeafHasNone() {
		assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10), ids(DatabaseHelper.getChildren(1)));
		assertEquals(Arrays.asList(14, 15), ids(DatabaseHelper.getChildren(3)));
		assertEquals(Arrays.asList(16, 17), ids(DatabaseHelper.getChildren(15)));
		assertEquals(0, DatabaseHelper.getChildren(4).getCount());
		// The footnotes are the root's last child, each part with its number
		Cursor footnotes = DatabaseHelper.getFootnotesCursor();
		footnotes.moveToLast();
		// The parts of the footnote text are separated by %, and part index 2 is the one numbered
		// [2].
		assertTrue(footnotes.getString(3).split("%")[2].startsWith("[2] "));
	}

	@Test
	public void aRecordReadsBackItsTitleTextAndAddress() {
		Cursor record = DatabaseHelper.getRecord(12);
		assertTrue(record.moveToFirst());
		assertEquals("Chapter_two", record.getString(1));
		// Column 5 holds 2, and column 8 holds the path of titles from the root joined by slashes.
		assertEquals(2, record.getInt(5));
		assertEquals("Book/Part_one/Chapter_two", record.getString(8));
		String[] pages = record.getString(3).split("%");
		assertEquals(2, pages.length);
		assertEquals("A traveller comes with a light in his hand", pages[0].split("\r\n")[1]);
	}

	@Test
	public void searchesMatchTitlesAmongChildrenAndBothLetterForms() {
		// The third argument limits matches to the children of that id: chapters 11 to 13 under
		// node 2, and only 15 under node 3.
		assertEquals(Arrays.asList(11, 12, 13), ids(DatabaseHelper.search("chapter", "Title", 2)));
		assertEquals(Arrays.asList(15), ids(DatabaseHelper.search("Chapter_two", "Title", 3)));
		assertEquals(Arrays.asList(4, 5, 6, 12), ids(DatabaseHelper.searchContent("light")));
		assertEquals(Arrays.asList(4), ids(DatabaseHelper.searchTitles("light")));
		// Arabic kaf and yeh in text 7, Persian forms in text 8: the normalised query finds both
		assertEquals(Arrays.asList(7, 8), ids(DatabaseHelper.searchContent("\u06A9\u0631\u06CC\u0645")));
	}

	@Test
	public void favouriteGoesOnAndOff() {
		assertEquals(0, DatabaseHelper.getFavoriteStatus(5));
		DatabaseHelper.setFavorite(5, 2);
		// The status reads back as the value given, 2 here, and with status 2 the text is listed
		// among favourites.
		assertEquals(2, DatabaseHelper.getFavoriteStatus(5));
		assertEquals(Arrays.asList(5), ids(DatabaseHelper.getFavorites()));
		DatabaseHelper.setFavorite(5, 0);
		assertEquals(0, DatabaseHelper.getFavoriteStatus(5));
		assertEquals(0, DatabaseHelper.getFavorites().getCount());
	}

	@Test
	public void aClearedNoteIsNoNote() {
		assertEquals(null, DatabaseHelper.getNote(7));
		DatabaseHelper.setNote(7, "kind words");
		assertEquals("kind words", DatabaseHelper.getNote(7));
		assertEquals(Arrays.asList(7), ids(DatabaseHelper.getNotes()));
		// An empty note reads back as an empty string, yet getNotes no longer lists it.
		DatabaseHelper.setNote(7, "");
		assertEquals("", DatabaseHelper.getNote(7));
		assertEquals(0, DatabaseHelper.getNotes().getCount());
	}
}
