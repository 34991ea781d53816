package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's sessions server: takes GET /addSession?game=...&ip=...&uuid=... on this
 * machine's port 80 (stubs/hosts points sessions.example here), keeps each session and answers 200.
 */
public class SessionServer {

	public static final List<Map<String, String>> sessions = new ArrayList<>();
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// Any method and any path under /addSession is accepted, no field is checked, and -1
		// answers 200 with no body.
		server.createContext("/addSession", exchange -> {
			Map<String, String> session = new HashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				String[] kv = pair.split("=", 2);
				session.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			synchronized (sessions) {
				sessions.add(session);
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}
}
