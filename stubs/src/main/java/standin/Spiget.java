// Spiget web API stand-in: serves the latest version name of one resource, given as id=name.
package standin;

import java.net.*;

import com.sun.net.httpserver.HttpServer;

public class Spiget {
    public static HttpServer start(String latest) throws Exception {
        String[] pair = latest.split("=");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v2/resources/" + pair[0] + "/versions/latest", exchange -> {
            // Sends only a name, whereas Spiget's version objects carry further fields such as id.
            byte[] body = ("{\"name\":\"" + pair[1] + "\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
