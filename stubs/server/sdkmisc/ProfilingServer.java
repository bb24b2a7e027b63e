/*
 * Stand-in for the device-profiling endpoint that com.dalsalio.TrustDefender.internal.Profiler
 * posts to (it cannot be had here). It takes form posts on /profile, refuses a profile without a
 * session id or with non-numeric screen sizes (400), and keeps the last profile of each session.
 * failNext(n) makes it answer 503 to the next n posts, as an overloaded endpoint would. Listens on
 * 127.0.0.1, ephemeral port; the XML configuration's "w" tag names url().
 */
package sdkmisc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProfilingServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    private final AtomicInteger failures = new AtomicInteger();
    private final AtomicInteger posts = new AtomicInteger();

    public ProfilingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/profile", this::profile);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/profile";
    }

    public void failNext(int count) {
        failures.set(count);
    }

    public int posts() {
        return posts.get();
    }

    public Map<String, String> profileOf(String sessionId) {
        return profiles.get(sessionId);
    }

    private void profile(HttpExchange exchange) throws IOException {
        posts.incrementAndGet();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        Map<String, String> form = new HashMap<>();
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int status;
        if (failures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            status = 503;
        } else if (!"POST".equals(exchange.getRequestMethod()) || form.get("session_id") == null
                || !isNumber(form.get("screen_width")) || !isNumber(form.get("screen_height"))) {
            status = 400;
        } else {
            profiles.put(form.get("session_id"), form);
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private static boolean isNumber(String value) {
        return value != null && value.matches("\\d+");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
