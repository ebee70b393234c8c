// Stand-in for the release site the update check asks: a JSON array of versions, newest first, each with a
// "version_number", served at http://localhost:<port>/versions.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class UpdateServer {
    private UpdateServer() {
    }

    /** Port 0 takes a free one: read it from the returned server's address. */
    public static HttpServer start(int port, List<String> versions) throws IOException {
        JsonArray list = new JsonArray();
        for (String version : versions) {
            JsonObject release = new JsonObject();
            release.addProperty("version_number", version);
            list.add(release);
        }
        byte[] body = list.toString().getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/versions", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** java -cp <server jar> standin.UpdateServer <port> <newest version> [older versions ...] */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Arrays.asList(args).subList(1, args.length));
        System.out.println("Serving " + Arrays.asList(args).subList(1, args.length) + " at http://localhost:"
            + server.getAddress().getPort() + "/versions");
    }
}
