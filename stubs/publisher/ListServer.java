/*
 * Stand-in for the publisher's app-list server, which can't be had here. It serves the files of
 * its folder on this machine: a POST to a list page (www/valnofen_*.php) gets that page's JSON
 * answer, a GET to icons/ the placeholder icon. "{server}" in an answer becomes its own address.
 */
package publisher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ListServer {

	private final HttpServer server;
	private final File root;

	public ListServer(File root) throws IOException {
		this.root = root;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void answer(HttpExchange exchange) throws IOException {
		exchange.getRequestBody().readAllBytes();
		File file = new File(root, exchange.getRequestURI().getPath());
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		if (file.getName().endsWith(".php")) {
			body = new String(body, StandardCharsets.UTF_8).replace("{server}", address())
					.getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		server.stop(0);
	}
}
