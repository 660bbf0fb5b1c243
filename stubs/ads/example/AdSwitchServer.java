// Stand-in for the ad switch server that AdMob asks (http://ads.example/admob/<type>.txt): it
// answers GET /admob/<type>.txt with the file <type>.txt of a folder, 404 when there is none.
// The app reaches it as its HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
// Start: java -cp target/classes ads.example.AdSwitchServer <port> <folder>
package ads.example;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdSwitchServer {
	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/admob/", exchange -> {
			// Through a proxy the request carries the whole URL: only its path counts.
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.substring("/admob/".length()));
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}
}
