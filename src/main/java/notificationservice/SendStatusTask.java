package notificationservice;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one status URL (read, like, visits) to the push server. */
public class SendStatusTask extends AsyncTask<String, Void, Void> {
	public SendStatusTask(Object caller) {
	}

	protected Void doInBackground(String... urls) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			conn.getResponseCode();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
