/*
 * Stand-in for the web service behind the payment web page whose requests net.jalvovia.RequestExecutor
 * runs (it cannot be had here). It keeps cookie sessions: POST /session with "user=NAME" opens
 * one (HttpOnly cookie "sid", plus a readable cookie "seen"), GET /me answers the session's user
 * (401 without one), GET /go?to=PATH redirects (302) to PATH; POST /go?to=PATH with "user=NAME"
 * opens a session as well and sends its two cookies on the 302, as a sign-in form that redirects
 * does. Listens on 127.0.0.1, ephemeral port; url(path) gives the address that the request
 * messages name.
 */
package sdkmisc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WebApiServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> users = new ConcurrentHashMap<>();

    public WebApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/session", this::openSession);
        server.createContext("/me", this::me);
        server.createContext("/go", this::redirect);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void openSession(HttpExchange exchange) throws IOException {
        String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        if (!"POST".equals(exchange.getRequestMethod()) || !body.startsWith("user=")) {
            send(exchange, 400, "expected POST user=NAME");
            return;
        }
        send(exchange, 200, "welcome " + startSession(exchange, body.substring("user=".length())));
    }

    private String startSession(HttpExchange exchange, String user) {
        String sid = UUID.randomUUID().toString();
        users.put(sid, user);
        exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        exchange.getResponseHeaders().add("Set-Cookie", "seen=1; Path=/");
        return user;
    }

    private void me(HttpExchange exchange) throws IOException {
        String user = null;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                HttpCookie cookie = HttpCookie.parse(part.trim()).get(0);
                if (cookie.getName().equals("sid")) {
                    user = users.get(cookie.getValue());
                }
            }
        }
        if (user == null) {
            send(exchange, 401, "no session");
        } else {
            send(exchange, 200, user);
        }
    }

    private void redirect(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (query == null || !query.startsWith("to=")) {
            send(exchange, 400, "expected to=PATH");
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            if (!body.startsWith("user=")) {
                send(exchange, 400, "expected POST user=NAME");
                return;
            }
            startSession(exchange, body.substring("user=".length()));
        }
        exchange.getResponseHeaders().set("Location", query.substring("to=".length()));
        send(exchange, 302, "moved");
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
