package ir.telbelio.khorshidesamera;

import android.widget.Toast;

final class SearchFailedUi implements Runnable {
    final SearchRunnable searchTask;

    SearchFailedUi(SearchRunnable searchRunnable) {
        this.searchTask = searchRunnable;
    }

    public final void run() {
        Toast.makeText(searchTask.activity.getApplicationContext(), searchTask.activity.getString(R.string.stop_searching), 1).show();
        searchTask.activity.adapter.setResults(searchTask.activity.matchPageIds, searchTask.activity.pageNumbers, searchTask.activity.starts, searchTask.activity.ends);
        searchTask.activity.searchButton.setEnabled(true);
        searchTask.activity.searchEdit.setEnabled(true);
        searchTask.activity.progressBar.setVisibility(4);
        searchTask.activity.resultCountText.setVisibility(4);
        searchTask.activity.resultCountText.setText("");
    }
}
