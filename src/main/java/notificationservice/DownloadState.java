/*
 * Byte counts and percent of one download, plus the listener that is told its progress.
 */
package notificationservice;

/** Progress of one FileDownloadRunnable. */
final class DownloadState {
	int totalBytes, bytesRead, percent;
	ProgressListener listener;

	interface ProgressListener {
		void onProgress(int percent);
	}
}
