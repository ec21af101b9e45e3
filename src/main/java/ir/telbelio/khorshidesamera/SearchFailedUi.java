/*
 * Resets the search screen after runSearch threw an Exception, posted to the UI thread by
 * SearchRunnable's first catch block. It shows the stop toast, hands the adapter the matches
 * gathered before the failure, re-enables input and hides the progress bar.
 */
package ir.telbelio.khorshidesamera;

import android.view.View;
import android.widget.Toast;

final class SearchFailedUi implements Runnable {
    final SearchRunnable searchTask;

    SearchFailedUi(SearchRunnable searchTask) {
        this.searchTask = searchTask;
    }

    public final void run() {
        Toast.makeText(searchTask.activity.getApplicationContext(), searchTask.activity.getString(R.string.stop_searching), Toast.LENGTH_LONG).show();
        // The four lists are passed as they stand, so partial results from the aborted search stay
        // listed.
        searchTask.activity.adapter.setResults(searchTask.activity.matchPageIds, searchTask.activity.pageNumbers, searchTask.activity.starts, searchTask.activity.ends);
        searchTask.activity.searchButton.setEnabled(true);
        searchTask.activity.searchEdit.setEnabled(true);
        searchTask.activity.progressBar.setVisibility(View.INVISIBLE);
        // Hiding and clearing the counter leaves it blank for the next search.
        searchTask.activity.resultCountText.setVisibility(View.INVISIBLE);
        searchTask.activity.resultCountText.setText("");
    }
}
