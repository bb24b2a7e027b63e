/*
 * Stand-in for the payments SDK's configuration CDN (the host of
 * /mobile-sdk/sdk-client-configuration/.../config.json and the wrapper init script). It serves the
 * files put into it on 127.0.0.1 at an ephemeral port, each with its Last-Modified time, and
 * answers 304 when the request's If-Modified-Since is not older than the file. The SDK reaches it
 * through the setting selviren.cdn.url.
 */
package selviren;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CdnServer {

    private static final class File {
        final byte[] body;
        final Instant lastModified;

        File(byte[] body, Instant lastModified) {
            this.body = body;
            this.lastModified = lastModified;
        }
    }

    private final HttpServer server;
    private final Map<String, File> files = new ConcurrentHashMap<>();
    /** Each request as "path If-Modified-Since" ("-" when absent) and the status answered. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public CdnServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Publishes (or replaces) a file under the path with the given modification time. */
    public void put(String path, String body, Instant lastModified) {
        files.put(path, new File(body.getBytes(StandardCharsets.UTF_8), lastModified));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        File file = files.get(path);
        int status;
        byte[] body = new byte[0];
        if (file == null) {
            status = 404;
        } else if (since != null && !file.lastModified.isAfter(parse(since))) {
            status = 304;
        } else {
            status = 200;
            body = file.body;
            exchange.getResponseHeaders().set("Last-Modified", format(file.lastModified));
        }
        requests.add(path + " " + (since == null ? "-" : since) + " " + status);
        exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String format(Instant time) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(time, ZoneOffset.UTC));
    }

    private static Instant parse(String httpDate) {
        try {
            return ZonedDateTime.parse(httpDate, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant();
        } catch (RuntimeException e) {
            return Instant.EPOCH;
        }
    }
}
