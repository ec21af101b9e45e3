/*
 * Runs the search off the UI thread and routes the outcome back to it.
 */
package ir.telbelio.khorshidesamera;

final class SearchRunnable implements Runnable {
    final SearchActivity activity;

    SearchRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            // runSearch fills the activity's result lists that the UI tasks read afterwards.
            SearchActivity.runSearch(activity);
        } catch (Exception e) {
            e.printStackTrace();
            // commit writes the flag synchronously before the failure UI is posted, so
            // SearchFinishedUi, queued later, sees "false" and skips its update.
            activity.editor = activity.prefs.edit();
            activity.editor.putString("run_thread", "false");
            activity.editor.commit();
            activity.runOnUiThread(new SearchFailedUi(this));
            return;
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            activity.editor = activity.prefs.edit();
            activity.editor.putString("run_thread", "false");
            activity.editor.commit();
            activity.runOnUiThread(new SearchOutOfMemoryUi(this));
            return;
        } finally {
            // finally runs even after the returns in the catch blocks, so a finish task is queued
            // on every path.
            activity.runOnUiThread(new SearchFinishedUi(this));
        }
    }
}
