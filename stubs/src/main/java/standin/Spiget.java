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
            String version = exchange.getRequestMethod().equals("GET") ? latest.get(exchange.getRequestURI().getPath()) : null;
            byte[] body = ("{\"name\":\"" + version + "\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }
}
