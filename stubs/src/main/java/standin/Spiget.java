// Spiget web API stand-in: serves the latest version names it was started with.
package standin;

import java.net.*;
import java.util.*;

import com.sun.net.httpserver.HttpServer;

public class Spiget {
    public static HttpServer start(int port, String... pairs) throws Exception {
        Map<String, String> latest = new HashMap<>();
        for (String pair : pairs) {
            latest.put("/v2/resources/" + pair.split("=")[0] + "/versions/latest", pair.split("=")[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String version = latest.get(exchange.getRequestURI().getPath());
            byte[] body = ("{\"name\":\"" + version + "\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
