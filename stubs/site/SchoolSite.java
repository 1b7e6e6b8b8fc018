// Stand-in for a school's site, which can't be had here: an HTTP server on 127.0.0.1 that serves
// the files of its folder as they are (404 for a missing one) and answers
// GET /index1.php?getschoollogo=true with the logo's path on the site, as the real site does.
// Start it on its own with: java stubs/site/SchoolSite.java <port> <folder> [logo path]
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SchoolSite {
	private final HttpServer server;
	private final File folder;
	/** The logo's path on this site; empty when the school has none. */
	public volatile String logoPath;
	/** The User-Agent of the last request. */
	public volatile String lastUserAgent;

	public SchoolSite(int port, File folder, String logoPath) throws IOException {
		this.folder = folder;
		this.logoPath = logoPath;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	private void answer(HttpExchange ex) throws IOException {
		lastUserAgent = ex.getRequestHeaders().getFirst("User-Agent");
		URI uri = ex.getRequestURI();
		File f = new File(folder, uri.getPath());
		int code = 200;
		byte[] body;
		if (uri.getPath().equals("/index1.php") && "getschoollogo=true".equals(uri.getQuery())) {
			body = logoPath.getBytes(StandardCharsets.UTF_8);
		} else if (f.isFile()) {
			body = Files.readAllBytes(f.toPath());
		} else {
			code = 404;
			body = "Not Found".getBytes(StandardCharsets.UTF_8);
		}
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		SchoolSite site = new SchoolSite(Integer.parseInt(args[0]), new File(args[1]), args.length > 2 ? args[2] : "");
		System.out.println("School site stand-in at " + site.url() + ", serving " + args[1] + ", logo path: "
				+ site.logoPath);
	}
}
