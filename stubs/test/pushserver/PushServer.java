/*
 * STAND-IN for the push-message server (http://notify.example/ and http://www.noti.publisher.example/),
 * test-side only. It listens on 127.0.0.1 (a free port) and, while it runs, points the JVM's
 * http.proxyHost/http.proxyPort at itself, so that the app's fixed URLs reach it unchanged;
 * stop() restores them.
 * - A ping (PackId and SoftwareVer in the query) is answered with the messages it holds, as the
 *   app's NotificationPingTask reads them: a JSON array of objects
 *   {messageId, title, text, layoutType, backgroundUrl, logoUrl, iconType}.
 * - A status report (Read=1, Like=1, VisitDates=...) is answered "OK".
 * - A path it holds (a message's image, added by its caller) is answered with that image's PNG
 *   bytes; any other path with 404.
 * Every request's full URL is recorded in {@link #requests}.
 */
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PushServer {
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private final JSONArray messages = new JSONArray();
	private final Map<String, byte[]> images = new HashMap<>();
	private final HttpServer server;
	private final String oldHost = System.getProperty("http.proxyHost"), oldPort = System.getProperty("http.proxyPort");

	public PushServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Holds one more message for the next pings. */
	public void addMessage(String messageId, String title, String text, String layoutType, String backgroundUrl,
			String logoUrl, String iconType) throws JSONException {
		messages.put(new JSONObject().put("messageId", messageId).put("title", title).put("text", text)
				.put("layoutType", layoutType).put("backgroundUrl", backgroundUrl).put("logoUrl", logoUrl)
				.put("iconType", iconType));
	}

	/** Holds an 8x8 image of one colour (0xRRGGBB) under a path such as /img/bg7.png. */
	public void addImage(String path, int rgb) throws IOException {
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		images.put(path, png.toByteArray());
	}

	public void stop() {
		server.stop(0);
		restore("http.proxyHost", oldHost);
		restore("http.proxyPort", oldPort);
	}

	private static void restore(String key, String value) {
		if (value == null) System.clearProperty(key);
		else System.setProperty(key, value);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String url = exchange.getRequestURI().toString();
		requests.add(url);
		String query = exchange.getRequestURI().getRawQuery();
		byte[] body;
		if (query != null && query.contains("SoftwareVer=")) {
			body = messages.toString().getBytes("UTF-8");
		} else if (query != null) {
			body = "OK".getBytes("UTF-8");
		} else {
			body = images.get(exchange.getRequestURI().getPath());
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
