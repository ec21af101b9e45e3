/*
 * Fetches the push server's message list and downloads each message's images, both on a background
 * thread. On the main thread it then appends the messages to the shared list in SendDataToServer
 * and shows each one. Any network or JSON failure yields an empty list, so nothing is shown.
 */
package notificationservice;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Pings the push server; its answer is a JSON array of messages
 * {messageId, title, text, layoutType, backgroundUrl, logoUrl, iconType}.
 * Each message's images are downloaded, then it is shown.
 */
final class NotificationPingTask extends AsyncTask<String, Void, ArrayList<NotificationData>> {
	final SendDataToServer service;

	NotificationPingTask(SendDataToServer service) {
		this.service = service;
	}

	protected ArrayList<NotificationData> doInBackground(String... urls) {
		try {
			// The \\A delimiter reads the whole body as one token; an empty body becomes [] and so
			// gives an empty list.
			Scanner in = new Scanner(new URL(urls[0]).openStream(), "UTF-8").useDelimiter("\\A");
			ArrayList<NotificationData> list = parse(in.hasNext() ? in.next() : "[]");
			for (NotificationData data : list) {
				for (String url : new String[] {data.backgroundUrl, data.logoUrl}) {
					// optString gives an empty string for a missing URL, and this length test
					// skips it.
					if (url.length() > 4) {
						// run() is called directly, so each download finishes on this thread
						// before the next one starts and before onPostExecute.
						new FileDownloadRunnable(new DownloadState(), url).run();
					}
				}
			}
			return list;
		} catch (IOException | JSONException e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	protected void onPostExecute(ArrayList<NotificationData> list) {
		for (NotificationData data : list) {
			SendDataToServer.notifications.add(data);
			// The index is the message's position in the shared list: with two messages already
			// stored, the next one gets index 2.
			service.showNotification(data, SendDataToServer.notifications.size() - 1);
		}
	}

	static ArrayList<NotificationData> parse(String answer) throws JSONException {
		ArrayList<NotificationData> list = new ArrayList<>();
		JSONArray messages = new JSONArray(answer);
		for (int i = 0; i < messages.length(); i++) {
			JSONObject m = messages.getJSONObject(i);
			NotificationData data = new NotificationData();
			data.messageId = m.getString("messageId");
			data.title = m.getString("title");
			data.text = m.getString("text");
			// A missing layoutType becomes "0" and a missing iconType becomes "1"; a missing
			// messageId, title or text throws JSONException and drops the whole answer.
			data.layoutType = m.optString("layoutType", "0");
			data.backgroundUrl = m.optString("backgroundUrl");
			data.logoUrl = m.optString("logoUrl");
			data.iconType = m.optString("iconType", "1");
			list.add(data);
		}
		return list;
	}
}
