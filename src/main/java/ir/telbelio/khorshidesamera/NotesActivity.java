package ir.telbelio.khorshidesamera;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import app.adapters.DatabaseHelper;
import app.adapters.OthersAdapter;

/**
 * Lists the texts that hold a note, by title; a tap opens the text (NoteItemClickListener).
 */
public class NotesActivity extends Activity {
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
		list.setOnItemClickListener(new NoteItemClickListener(this));
	}

	// Read again on each return, as a note changed in an opened text may change the list
	@Override
	protected void onResume() {
		super.onResume();
		cursor = DatabaseHelper.getNotes();
		adapter.setItems(FavoritesActivity.titles(cursor));
	}
}
