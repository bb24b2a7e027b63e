/*
 * Stand-in for the payments SDK's analytics endpoint (https://analytics.example/v1/in-app/...).
 * It accepts the events the SDK posts on 127.0.0.1 at an ephemeral port and keeps each one (path,
 * query and JSON body) for inspection. The SDK reaches it through the setting
 * selviren.analytics.url.
 */
package selviren;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsServer {

    /** One received event. */
    public static final class Event {
        public final String path;
        public final String query;
        public final String body;

        Event(String path, String query, String body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final HttpServer server;
    public final List<Event> events = new CopyOnWriteArrayList<>();

    public AnalyticsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        events.add(new Event(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), body));
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }
}
