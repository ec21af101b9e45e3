/*
 * Restores the search screen and reports totals once SearchRunnable's finally block posts it. It
 * acts only while the "run_thread" preference reads "true"; both failure paths in SearchRunnable
 * commit "false" before this is queued, so after an error it does nothing and the failure UI's
 * reset is not repeated.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.widget.Toast;

final class SearchFinishedUi implements Runnable {
    final SearchRunnable searchTask;

    SearchFinishedUi(SearchRunnable searchTask) {
        this.searchTask = searchTask;
    }

    public final void run() {
        // A missing preference defaults to "true", so a normal finish still updates the screen.
        if (searchTask.activity.prefs.getString("run_thread", "true").equals("true")) {
            searchTask.activity.adapter.setResults(searchTask.activity.matchPageIds, searchTask.activity.pageNumbers, searchTask.activity.starts, searchTask.activity.ends);
            searchTask.activity.searchButton.setEnabled(true);
            searchTask.activity.searchEdit.setEnabled(true);
            searchTask.activity.progressBar.setVisibility(View.INVISIBLE);
            searchTask.activity.resultCountText.setVisibility(View.INVISIBLE);
            searchTask.activity.resultCountText.setText("");
            // Example: 12 entries in starts across 3 book ids gives a toast built as "12
            // <count_all text> 3 <count_files text>"; with no book ids the not-found message is
            // shown instead.
            if (searchTask.activity.bookIds.size() > 0) {
                Toast.makeText(searchTask.activity.getApplicationContext(), searchTask.activity.starts.size() + " " + searchTask.activity.getString(R.string.search_finded_count_all) + " " + searchTask.activity.bookIds.size() + " " + searchTask.activity.getString(R.string.search_finded_count_files), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(searchTask.activity.getApplicationContext(), searchTask.activity.getString(R.string.search_not_find), Toast.LENGTH_LONG).show();
            }
        }
    }
}
