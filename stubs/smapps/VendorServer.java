/*
 * Stand-in for the ad vendor's server behind Advertisements.ReadisRFWPValue,
 * which can't be had here. It listens on that URL's port on this machine and
 * answers every POST with the word it was started with (Yes when none is given).
 * Run it on the desktop: java -cp target/classes smapps.VendorServer [word]
 */
package smapps;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class VendorServer {

	public static HttpServer start(final String word) throws IOException {
		URL url = new URL(Advertisements.ReadisRFWPValue);
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = word.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? args[0] : "Yes");
	}
}
