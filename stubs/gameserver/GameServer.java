/*
 * Stand-in for the game's server, for tests and tries only; the real server is not rebuilt here.
 * A small HTTP server on a loopback port. The app still names its own host: start() points the
 * JVM's proxy setting (http.proxyHost, http.proxyPort) at this server, so those requests come here.
 * It answers Questions.php from questions.tsv beside this file, serves poster.png for every
 * image_link, and keeps each feedback form posted to Enquiry.php.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameServer {
	static final Path DIR = Paths.get("stubs", "gameserver");
	private static GameServer running;

	/** Every request's URI, as the app sent it. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	/** Every feedback form received, field name to value. */
	public final List<Map<String, String>> enquiries = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public static synchronized GameServer start() throws IOException {
		if (running == null) {
			GameServer game = new GameServer();
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", game::handle);
			server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
			running = game;
		}
		return running;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		requests.add(exchange.getRequestURI().toString());
		byte[] body;
		if (path.endsWith("/Questions.php")) {
			Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
			body = questions(query.get("l_id"), query.get("level"),
					"http://" + exchange.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("/Enquiry.php")) {
			enquiries.add(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			body = "Enquiry received\n".getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith(".png")) {
			body = Files.readAllBytes(DIR.resolve("poster.png"));
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String questions(String langId, String level, String host) throws IOException {
		JSONArray list = new JSONArray();
		for (String line : Files.readAllLines(DIR.resolve("questions.tsv"), StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			if (f.length == 8 && f[0].equals(langId) && f[1].equals(level)) {
				Map<String, String> entry = new HashMap<String, String>();
				entry.put("question", f[2]);
				entry.put("answer1", f[3]);
				entry.put("answer2", f[4]);
				entry.put("answer3", f[5]);
				entry.put("answer4", f[6]);
				entry.put("correct_answer", f[7]);
				entry.put("image_link", host + "/bollywoodninja/Admin/Forandroid/movie_game/images/"
						+ level + "_" + list.length() + ".png");
				list.put(new JSONObject(entry));
			}
		}
		return new JSONObject(Collections.singletonMap("vcode4u_movie_game", list)).toString();
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
			String[] kv = pair.split("=", 2);
			fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return fields;
	}
}
