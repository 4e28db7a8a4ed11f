// Part of the server stand-ins: a small HTTP server on loopback that answers each GET with the
// text that answer() gives for the last part of its path and its query.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class LoopbackServer implements HttpHandler {

	private final HttpServer server;

	protected LoopbackServer(String url) throws IOException {
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
		server.createContext(uri.getPath(), this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** null: 404 */
	protected abstract String answer(String call, Map<String, String> query);

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
		}
		String path = exchange.getRequestURI().getPath();
		String answer;
		synchronized (this) {
			answer = answer(path.substring(path.lastIndexOf('/') + 1), q);
		}
		byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
