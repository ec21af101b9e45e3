package ir.telbelio.khorshidesamera;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import app.adapters.DatabaseHelper;
import app.adapters.OthersAdapter;

/**
 * Lists the favourite texts by title; a tap opens the text (FavoriteItemClickListener).
 */
public class FavoritesActivity extends Activity {
	Cursor cursor;
	OthersAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_others);
		new DatabaseHelper(getApplicationContext());
		adapter = new OthersAdapter(this, false);
		ListView list = (ListView) findViewById(R.id.others_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new FavoriteItemClickListener(this));
	}

	// Read again on each return, as a text opened from here may change the list
	@Override
	protected void onResume() {
		super.onResume();
		cursor = DatabaseHelper.getFavorites();
		adapter.setItems(titles(cursor));
	}

	static ArrayList<CharSequence> titles(Cursor cursor) {
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		while (cursor.moveToNext())
			titles.add(cursor.getString(1).replace("_", " ").replace('\u200F', ' ').replace('\u200E', ' ').trim());
		return titles;
	}
}
