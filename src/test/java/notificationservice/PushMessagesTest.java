/*
 * Runs the push-message flow against a local PushServer that receives the app's fixed URLs through
 * the JVM proxy settings. A connectivity broadcast with a network up starts SendDataToServer. The
 * service pings the server, posts each returned message as a notification in a layout picked by
 * its layoutType, and reports read and like flags and visit dates. Setup gives the device an
 * ANDROID_ID, reruns the application's onCreate, clears the static notification list and loads two
 * messages and three images. Teardown stops the server, which restores the proxy properties.
 * Helpers fake network state, poll the main looper until a condition holds, and read posted
 * notifications from the shadow NotificationManager.
 */
package notificationservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ir.telbelio.khorshidesamera.AppTestCase;
import ir.telbelio.khorshidesamera.G;
import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;
import pushserver.PushServer;

public class PushMessagesTest extends AppTestCase {
	static final String IMG = "http://notify.example/img/";
	PushServer server;
	Application app;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The id must be set before onCreate runs, because every expected URL below carries
		// DeviceId=device-42.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
		app.onCreate(); // the app starts again, now on a device with an id
		server = new PushServer();
		// The list is static, so without clearing it, entries from an earlier test would spoil
		// counts such as the 3 in aRepeatedMessageIsShownOnce.
		SendDataToServer.notifications.clear();
		// Message 7 asks for layout 1 with a logo, and message 8 asks for layout 2 with an empty
		// logo URL; the tests expect custom_notification1 and custom_notification2 for them.
		server.addMessage("7", "Title A", "Line one\nLine two", "1", IMG + "bg7.png", IMG + "logo7.png", "1");
		server.addMessage("8", "Title B", "Text B", "2", IMG + "bg8.png", "", "0");
		// These are opaque single-colour PNGs, so 0xFF0000 reads back from a bitmap as 0xFFFF0000,
		// which is Color.RED.
		server.addImage("/img/bg7.png", 0xFF0000);
		server.addImage("/img/logo7.png", 0x00FF00);
		server.addImage("/img/bg8.png", 0x0000FF);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Mobile data is always turned off here, so wifi alone decides connectivity. Idling afterwards
	 * lets the broadcast receivers run before the method returns.
	 */
	void networkChange(boolean wifi) {
		network(ConnectivityManager.TYPE_MOBILE, false);
		network(ConnectivityManager.TYPE_WIFI, wifi);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sets one kind of network on or off; null info stands for a device without that kind. */
	void network(int type, Boolean on) {
		// A true value gives CONNECTED state and a false value gives DISCONNECTED; a null value
		// removes that network type entirely.
		NetworkInfo info = on == null ? null : ShadowNetworkInfo.newInstance(on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
				type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, info);
	}

	void await(BooleanSupplier done) throws InterruptedException {
		// The loop polls for up to 20 real seconds. Real sleeps give any background work time to
		// run, and idling the main looper runs whatever that work posted to it. On timeout, the
		// failure message lists the requests the server received.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) fail("timed out; requests: " + server.requests);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	boolean requested(String url) {
		return server.requests.contains(url);
	}

	List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** A network change with wifi starts the service, which runs until the messages are shown. */
	List<Notification> receiveMessages(int count) throws InterruptedException {
		// Robolectric records the startService intent but does not run the service, so the test
		// asserts its class and then creates the service itself.
		networkChange(true);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(SendDataToServer.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(SendDataToServer.class, service).create();
		await(() -> notifications().size() == count);
		return notifications();
	}

	Notification byTitle(String title) {
		// Notifications are matched by ticker text, which carries the message title.
		for (Notification n : notifications()) if (title.equals(n.tickerText.toString())) return n;
		throw new AssertionError("no notification " + title);
	}

	static int color(View view, int imageId) {
		// Any pixel would do here, since the server's images are filled with one colour.
		return ((BitmapDrawable) ((ImageView) view.findViewById(imageId)).getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void networkChangePingsAndShowsEachMessageInItsLayout() throws Exception {
		receiveMessages(2);
		// SoftwareVer in the query is what makes PushServer answer with the message array rather
		// than "OK".
		assertTrue(requested("http://notify.example/?DeviceId=device-42"
				+ "&PackId=ir.telbelio.khorshidesamera&SoftwareVer=1.2&AppName=ir.telbelio.khorshidesamera"));
		Notification a = byTitle("Title A");
		assertEquals(R.layout.custom_notification1, a.contentView.getLayoutId());
		View view = a.contentView.apply(app, new FrameLayout(app));
		assertEquals("Title A", ((TextView) view.findViewById(R.id.n_title_notification1)).getText().toString());
		assertEquals("Line one\nLine two", ((TextView) view.findViewById(R.id.n_text_notification1)).getText().toString());
		assertEquals(Color.RED, color(view, R.id.background_notify_notification1));
		assertEquals(Color.GREEN, color(view, R.id.n_L_notification1));
		assertTrue(requested(IMG + "bg7.png") && requested(IMG + "logo7.png"));
		// The logo is cached under G.downloadDir using the last segment of its URL as the file
		// name.
		assertTrue(new File(G.downloadDir, "logo7.png").exists());
		Notification b = byTitle("Title B");
		assertEquals(R.layout.custom_notification2, b.contentView.getLayoutId());
		View viewB = b.contentView.apply(app, new FrameLayout(app));
		assertEquals("Text B", ((TextView) viewB.findViewById(R.id.n_text_notification2)).getText().toString());
		assertEquals(Color.BLUE, color(viewB, R.id.background_notify_notification2));
	}

	@Test
	public void aRepeatedMessageIsShownOnce() throws Exception {
		// With this second copy of message 7, the ping returns three entries. The test waits for
		// two notifications, yet the static list must still hold all three entries.
		server.addMessage("7", "Title A", "Line one\nLine two", "1", IMG + "bg7.png", IMG + "logo7.png", "1");
		receiveMessages(2);
		assertEquals(3, SendDataToServer.notifications.size());
	}

	@Test
	public void tappingANotificationOpensItReportsItReadAndLikeSendsTheLike() throws Exception {
		receiveMessages(2);
		// Sending the content intent only records the activity start, so the activity is built
		// here from that recorded intent.
		byTitle("Title A").contentIntent.send();
		Intent open = shadowOf(app).getNextStartedActivity();
		ShowTextActivity activity = Robolectric.buildActivity(ShowTextActivity.class, open).setup().get();
		assertEquals("Title A", ((TextView) activity.findViewById(R.id.page_title_show_text_show_text_simple)).getText().toString());
		ListView lines = activity.findViewById(R.id.list_show_text_show_text_simple);
		// The text "Line one\nLine two" becomes two list rows.
		assertEquals(2, lines.getAdapter().getCount());
		// Reports go to a different host than pings, but the proxy routes both to the same server.
		String report = "http://www.noti.publisher.example/?DeviceId=device-42&MessageId=7";
		await(() -> requested(report + "&Read=1"));
		// The format is "read like": after the read report, message 7 is stored as read and not
		// liked.
		assertEquals("1 0", flags("7"));
		View like = activity.findViewById(R.id.like_message_show_text_simple);
		assertEquals(View.VISIBLE, like.getVisibility());
		like.performClick();
		await(() -> requested(report + "&Like=1"));
		assertEquals("1 1", flags("7"));
	}

	/**
	 * Returns the flags of a pending message as "read like", or null when no pending message has
	 * that id.
	 */
	String flags(String messageId) {
		try (MessageDatabase store = new MessageDatabase(app)) {
			for (Message m : store.getPendingMessages())
				if (m.messageId.equals(messageId)) return m.readFlag + " " + m.likeFlag;
		}
		return null;
	}

	@Test
	public void nextNetworkChangeSendsFlagsOnceVisitsEachTimeAndSchedulesTheNextRun() throws Exception {
		// Message 7 is stored as read, message 8 as read and liked, and message 9 with neither
		// flag, so 9 must not produce any request.
		try (MessageDatabase store = new MessageDatabase(app)) {
			store.updateMessage("7", "1", "0");
			store.updateMessage("8", "1", "1");
			store.updateMessage("9", "0", "0");
		}
		networkChange(true);
		String base = "http://notify.example/?DeviceId=device-42&MessageId=";
		// The four requests are a read report for 7, a read and a like report for 8, and one visit
		// report.
		await(() -> server.requests.size() == 4);
		assertTrue(requested(base + "7&Read=1") && requested(base + "8&Read=1") && requested(base + "8&Like=1"));
		assertFalse(server.requests.toString().contains("MessageId=9"));
		// Message 8's flags are cleared once they have been sent.
		assertEquals("0 0", flags("8"));
		try (MessageDatabase store = new MessageDatabase(app)) {
			store.updateMessage("8", "1", "0"); // opened again
		}
		networkChange(true);
		// The second change adds exactly one request, the visit report, so message 8's renewed
		// read flag is not sent again. The sleep and recount catch any request that arrives late.
		await(() -> server.requests.size() == 5);
		Thread.sleep(200);
		assertEquals(5, server.requests.size());
		assertTrue(server.requests.get(4).contains("&VisitDates="));
		// Both network changes started the service. The first poll discards the first start, the
		// second returns the other one, and a null third shows that nothing else was started.
		shadowOf(app).getNextStartedService();
		assertNotNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(app).getNextStartedService());
		// Advancing the main looper by an hour must start SendDataToServer again, which is the
		// scheduled next run.
		ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
		assertEquals(SendDataToServer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void visitReportListsEachStartAsDateUnderscoreTime() throws Exception {
		networkChange(true);
		await(() -> server.requests.size() == 1);
		String visits = server.requests.get(0);
		// The visit report is the only request when the store holds no flags.
		String prefix = "http://notify.example/?DeviceId=device-42&PackId=ir.telbelio.khorshidesamera&VisitDates=";
		assertTrue(visits, visits.startsWith(prefix));
		String stamp = "\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d:\\d\\d";
		assertTrue(visits, visits.substring(prefix.length()).matches(stamp + "," + stamp)); // two starts: the host's and setUp's
	}

	@Test
	public void withoutNetworkNothingIsSent() throws Exception {
		try (MessageDatabase store = new MessageDatabase(app)) {
			store.updateMessage("7", "1", "1");
		}
		networkChange(false);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		// Without a connected network, no service is started and the server receives nothing; the
		// sleep gives any stray work time to show up.
		assertNull(shadowOf(app).getNextStartedService());
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void mobileDataAloneStartsTheServiceOnADeviceWithoutWifi() {
		// A device without wifi info but with mobile data connected must still start the service.
		network(ConnectivityManager.TYPE_WIFI, null);
		network(ConnectivityManager.TYPE_MOBILE, true);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SendDataToServer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void parsesTheServersAnswer() throws Exception {
		ArrayList<NotificationData> list = NotificationPingTask.parse("[{\"messageId\":\"5\",\"title\":\"T\",\"text\":\"a\\nb\","
				+ "\"layoutType\":\"0\",\"backgroundUrl\":\"http://x/b.png\",\"logoUrl\":\"http://x/l.png\",\"iconType\":\"0\"},"
				+ "{\"messageId\":\"6\",\"title\":\"U\",\"text\":\"c\"}]");
		assertEquals(2, list.size());
		NotificationData full = list.get(0), bare = list.get(1);
		assertEquals("5 T a\nb 0 http://x/b.png http://x/l.png 0", full.messageId + " " + full.title + " " + full.text + " "
				+ full.layoutType + " " + full.backgroundUrl + " " + full.logoUrl + " " + full.iconType);
		// The second object lacks four fields and gets defaults: layoutType "0", an empty
		// background URL, an empty logo URL and iconType "1". The two empty strings are what put
		// three spaces between "0" and "1".
		assertEquals("6 U c 0   1", bare.messageId + " " + bare.title + " " + bare.text + " " + bare.layoutType + " "
				+ bare.backgroundUrl + " " + bare.logoUrl + " " + bare.iconType);
	}
}
