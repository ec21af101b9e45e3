package notificationservice;

/** Hands a download's progress to its listener on the main thread. */
final class ProgressUpdateRunnable implements Runnable {
	final FileDownloadRunnable download;
	final int bytesRead;

	ProgressUpdateRunnable(FileDownloadRunnable download, int bytesRead) {
		this.download = download;
		this.bytesRead = bytesRead;
	}

	public final void run() {
		download.state.listener.onProgress((int) (100.0F * bytesRead / download.state.totalBytes));
	}
}
