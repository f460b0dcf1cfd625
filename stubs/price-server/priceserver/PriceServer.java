// Stands in for the energy price server's GET api/Location/GetAllLocations endpoint.
package priceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Serves only GET /api/Location/GetAllLocations on the loopback address. It answers with the data
 * file, read anew for each request, inside a Success envelope. Every other request gets an empty
 * 404.
 */
public class PriceServer {

    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, dataFile));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())
                || !"/api/Location/GetAllLocations".equals(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String json = "{\"resultMessage\":\"Success\",\"resultObject\":" + Files.readString(dataFile) + "}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/price-server/prices.json");
        start(port, dataFile);
        System.out.println("Price server listening on http://localhost:" + port + "/api/ serving " + dataFile);
    }
}
