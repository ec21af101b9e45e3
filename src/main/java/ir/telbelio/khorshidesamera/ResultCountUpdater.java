/*
 * Shows the size of the activity's starts list in its result counter; it writes to a view, so it
 * has to run on the UI thread.
 */
package ir.telbelio.khorshidesamera;

final class ResultCountUpdater implements Runnable {
    final SearchActivity activity;

    ResultCountUpdater(SearchActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.resultCountText.setText(String.valueOf(this.activity.starts.size()));
    }
}
