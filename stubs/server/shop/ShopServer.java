/*
 * Stand-in for the shop's backend server, which can't be had: it answers the app's API calls
 * (POST https://<host>/api/<path>, form fields) in the envelope that com.dorrenia.wish.api.ApiResponse
 * reads ({"code": 0, "data": {...}} or {"code": n, "message": "..."}), serves the product images,
 * and keeps its data in a ShopStore. It listens on 127.0.0.1 (an ephemeral port) over HTTPS with a
 * self-signed certificate made at start-up, which only this JVM is made to trust; start() also
 * points the app at it through the system property dorrenia.server.host.
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

/**
 * Answers every request through one handler: GET of an image or profile-image path gets a
 * generated or stored picture, GET of a registered page gets its HTML, POST under /api/ goes to
 * answerApi, anything else gets 404, and a RuntimeException gets 500. answerApi counts the call,
 * spends a failure set by failNext or waits on a latch from holdNext, then parses a URL-encoded or
 * multipart body into a Call. It routes the Call through the fixed switch, or else through the
 * endpoint map that each area's register fills, and wraps the result in the code envelope. A
 * login's new session goes out as a cookie, and an unknown session gets 401.
 */
public class ShopServer {

    public static final String HOST_PROPERTY = "dorrenia.server.host";
    static final String SESSION_COOKIE = "session";
    private static final char[] STORE_PASSWORD = "shop-stand-in".toCharArray();

    public final ShopStore store;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, int[]> failures = new ConcurrentHashMap<>();
    private final Map<String, CountDownLatch> holds = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The rewards area's state (points, codes, earnings), which its tests read back. */
    public RewardEndpoints rewards;
    /** The membership area's state (store cash, membership), which its tests read back. */
    public MembershipEndpoints membership;

    /** One endpoint's handler: its answer's data, or a ShopStore.ShopError. */
    interface Endpoint {
        JsonElement answer(Call call);
    }

    /** One key pair and certificate for all servers of this class loader: a client built once trusts them all. */
    private static SSLContext serverContext;

    private static synchronized SSLContext serverContext() throws Exception {
        if (serverContext == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            KeyPair keyPair = generator.generateKeyPair();
            X509Certificate certificate = selfSigned(keyPair);

            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry("shop", keyPair.getPrivate(), STORE_PASSWORD, new Certificate[]{certificate});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, STORE_PASSWORD);
            serverContext = SSLContext.getInstance("TLS");
            serverContext.init(keyManagers.getKeyManagers(), null, null);
            // The JDK's TLS classes that this server runs on set themselves up once per JVM and
            // fail on the EC parameters of Conscrypt, which Robolectric puts first among the
            // security providers when a test starts: they are set up here, with Conscrypt aside.
            Provider conscrypt = Security.getProvider("Conscrypt");
            if (conscrypt != null) {
                Security.removeProvider(conscrypt.getName());
            }
            try {
                serverContext.createSSLEngine();
            } finally {
                if (conscrypt != null) {
                    Security.insertProviderAt(conscrypt, 1);
                }
            }
            trustInThisJvm(certificate);
        }
        return serverContext;
    }

    private ShopServer(ShopStore store) throws Exception {
        this.store = store;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        // each area's endpoints, in a file of its own beside this one
        ProductEndpoints.register(this);
        CartEndpoints.register(this);
        PaymentEndpoints.register(this);
        AccountEndpoints.register(this);
        NotificationEndpoints.register(this);
        WishlistEndpoints.register(this);
        RewardEndpoints.register(this);
        MembershipEndpoints.register(this);
        StoreEndpoints.register(this);
        BrandEndpoints.register(this);
        SupportEndpoints.register(this);
        MediaEndpoints.register(this);
        PickupFeedEndpoints.register(this);
    }

    /** One web page's handler: its HTML for the request's session (null when logged out). */
    interface Page {
        String html(String session);
    }

    private final Map<String, Page> pages = new HashMap<>();

    /** Serves a web page (GET of the path) with the handler. */
    void servePage(String path, Page page) {
        pages.put(path, page);
    }

    /** Serves an endpoint (path under /api/) with the handler. */
    void serve(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The handler serving a path so far, or null (an area that serves some calls of a path hands on the others). */
    Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    /**
     * Starts a server seeded from stubs/server/shop/seed.json and points the app at it. The first
     * start must come before the app's HTTP client is built.
     */
    public static ShopServer start() throws Exception {
        ShopServer shop = new ShopServer(new ShopStore(Paths.get("stubs", "server", "shop", "seed.json")));
        shop.server.start();
        System.setProperty(HOST_PROPERTY, shop.host());
        return shop;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * host:port, as the app's URLs name it: this machine by name (the server listens on its
     * loopback address 127.0.0.1).
     */
    public String host() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** The next {@code times} calls of an endpoint answer the given HTTP status. */
    public void failNext(String path, int status, int times) {
        failures.put(path, new int[]{status, times});
    }

    /** The next call of an endpoint is answered only once the returned latch is counted down (a slow answer). */
    public CountDownLatch holdNext(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        holds.put(path, latch);
        return latch;
    }

    /** How many calls an endpoint received. */
    public int callCount(String path) {
        AtomicInteger count = calls.get(path);
        return count == null ? 0 : count.get();
    }

    private static X509Certificate selfSigned(KeyPair keyPair) throws Exception {
        X500Principal name = new X500Principal("CN=localhost, O=Shop stand-in");
        long now = System.currentTimeMillis();
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        generator.setSerialNumber(BigInteger.valueOf(now));
        generator.setIssuerDN(name);
        generator.setSubjectDN(name);
        generator.setNotBefore(new Date(now - 3_600_000L));
        generator.setNotAfter(new Date(now + 30L * 86_400_000L));
        generator.setPublicKey(keyPair.getPublic());
        generator.setSignatureAlgorithm("SHA256withECDSA");
        generator.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName[]{new GeneralName(GeneralName.dNSName, "localhost"),
                        new GeneralName(GeneralName.iPAddress, "127.0.0.1")}));
        return generator.generate(keyPair.getPrivate());
    }

    /**
     * The JVM's default trust store (which the app's HTTP client reads) becomes one that holds this
     * certificate alone.
     */
    private static void trustInThisJvm(X509Certificate certificate) throws Exception {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("shop", certificate);
        File file = File.createTempFile("shop-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, STORE_PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
    }

    // ---- requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()).replace(".png", ""));
            } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/profile-images/")) {
                byte[] photo = store.profileImages.get(path.substring("/profile-images/".length()).replace(".jpg", ""));
                send(exchange, photo == null ? 404 : 200, "image/jpeg", photo == null ? new byte[0] : photo, null);
            } else if ("GET".equals(exchange.getRequestMethod()) && pages.containsKey(path)) {
                calls.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
                send(exchange, 200, "text/html; charset=utf-8",
                        pages.get(path).html(sessionOf(exchange)).getBytes(StandardCharsets.UTF_8), null);
            } else if ("POST".equals(exchange.getRequestMethod()) && path.startsWith("/api/")) {
                answerApi(exchange, path.substring("/api/".length()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            exchange.close();
        }
    }

    private void answerApi(HttpExchange exchange, String endpoint) throws IOException {
        calls.computeIfAbsent(endpoint, key -> new AtomicInteger()).incrementAndGet();
        int[] failure = failures.get(endpoint);
        if (failure != null && failure[1] > 0) {
            failure[1]--;
            send(exchange, failure[0], "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        CountDownLatch hold = holds.remove(endpoint);
        if (hold != null) {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> files = new HashMap<>();
        Map<String, List<String>> form = type != null && type.startsWith("multipart/form-data")
                ? parseMultipart(body, type, files) : parseForm(new String(body, StandardCharsets.UTF_8));
        String session = sessionOf(exchange);
        Call call = new Call(form, session, host());
        call.files.putAll(files);
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data = route(endpoint, call);
            envelope.addProperty("code", 0);
            envelope.add("data", data == null ? new JsonObject() : data);
        } catch (SessionExpired e) {
            envelope.addProperty("code", 2);
            envelope.addProperty("message", e.getMessage());
            send(exchange, 401, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8), null);
            return;
        } catch (ShopStore.ShopError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        send(exchange, 200, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8), call.newSession);
    }

    private static class SessionExpired extends RuntimeException {
        SessionExpired() {
            super("Your session has expired.");
        }
    }

    /** One API call: its form fields and session. */
    class Call {
        final Map<String, List<String>> form;
        final String session;
        final String host;
        final Map<String, byte[]> files = new HashMap<>();
        String newSession;

        Call(Map<String, List<String>> form, String session, String host) {
            this.form = form;
            this.session = session;
            this.host = host;
        }

        String field(String name) {
            List<String> values = form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** A file part of a multipart request, or null. */
        byte[] file(String name) {
            return files.get(name);
        }

        int intField(String name, int defaultValue) {
            String value = field(name);
            return value == null ? defaultValue : Integer.parseInt(value);
        }

        /**
         * The logged-in user. An unknown session answers HTTP 401; a missing one, or one whose
         * account is gone, answers code 2.
         */
        String userId() {
            if (session != null && !store.knowsSession(session)) {
                throw new SessionExpired();
            }
            String userId = store.userOfSession(session);
            if (userId == null || store.user(userId) == null) {
                throw new ShopStore.ShopError(2, "Please log in again.");
            }
            return userId;
        }

        JsonObject loggedIn(JsonObject user, boolean newUser) {
            newSession = store.openSession(user.get("id").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("user", user.get("id").getAsString());
            data.addProperty("new_user", newUser);
            data.add("user_info", ShopStore.publicUser(user));
            if (newUser && !user.has("is_temp_user")) {
                AccountEndpoints.addSignupFlow(store, data);
            }
            return data;
        }
    }

    private JsonElement route(String endpoint, Call call) {
        switch (endpoint) {
            case "email-signup":
                return AccountEndpoints.signUp(store, call);
            case "email-exists": {
                JsonObject answer = new JsonObject();
                answer.addProperty("exists", store.findUserByEmail(call.field("email")) != null);
                return answer;
            }
            case "email-login":
                return call.loggedIn(store.logIn(call.field("email"), call.field("password")), false);
            case "logout":
                store.closeSession(call.session);
                return null;
            case "user/status":
                return status(call.userId(), call.host);
            case "feed/get":
                if ("SEARCH_RESULTS".equals(call.field("data_mode"))) {
                    return ProductEndpoints.searchFeed(this, call.userId(), call.field("feed_id"),
                            call.intField("offset", 0), call.intField("count", 30), call.host);
                }
                if ("MERCHANT".equals(call.field("data_mode")) || "MERCHANT_TOP_CATEGORY".equals(call.field("data_mode"))) {
                    call.userId();
                    return StoreEndpoints.merchantFeed(this, "MERCHANT".equals(call.field("data_mode")) ? call.field("target_id")
                            : call.field("request_id"), call.field("feed_id"), call.intField("offset", 0), call.intField("count", 30), call.host);
                }
                JsonObject brandFeed = BrandEndpoints.feed(this, call.field("data_mode"), call.field("target_id"),
                        call.field("request_id"), call.form, call.intField("offset", 0), call.intField("count", 30), call.host);
                if (brandFeed != null) {
                    call.userId();
                    return brandFeed;
                }
                JsonObject pickupFeed = PickupFeedEndpoints.feed(this, call);
                if (pickupFeed != null) {
                    return pickupFeed;
                }
                if ("recent_wishlist__tab".equals(call.field("feed_id"))) {
                    return WishlistEndpoints.recentWishlistFeed(store, call.userId(), call.intField("offset", 0),
                            call.intField("count", 30), call.host);
                }
                return rewards.withBlitzBuy(call.userId(), store.feed(call.field("feed_id"), call.form.get("filter_ids[]"), call.intField("offset", 0), call.intField("count", 30), call.host), call.host);
            case "product/get":
                return AccountEndpoints.guestBanner(store, call.userId(), membership.withRecurringOffer(call.userId(),
                        ProductEndpoints.productPage(this, call.field("cid"), call.host), call.field("cid")));
            case "cart/get":
                return CartEndpoints.cartAnswer(this, call.userId(), call.host);
            case "cart/update":
                store.updateCart(call.userId(), call.field("product_id"), call.field("variation_id"),
                        call.intField("quantity", 1), call.host);
                return CartEndpoints.cartAnswer(this, call.userId(), call.host);
            case "mobile/push/save-token":
                store.savePushToken(call.userId(), call.field("token"));
                return null;
            case "mobile/push/remove-token":
                store.removePushToken(call.field("user_id"), call.field("token"));
                return null;
            case "mobile/get-app-indexing-products":
                return store.indexedProducts(call.host);
            case "mobile/login-actions":
            case "mobile/get-popup":
                call.userId();
                return store.pendingActions(call.userId());
            case "mobile/get-promotion":
            case "mobile/rate-app-popup":
                call.userId();
                return new JsonObject();
            case "mobile/app/ping":
            case "mobile/track":
            case "mobile/acknowledge":
            case "mobile/log-login-error":
            case "mobile/log-profile-state":
            case "notification/clicked":
            case "notification/mark-read":
                store.log(endpoint, call.form);
                return null;
            case "notifications/get-groups": {
                call.userId();
                JsonObject groups = new JsonObject();
                groups.add("groups", store.seed.getAsJsonArray("notification_groups").deepCopy());
                return groups;
            }
            case "notifications/get": {
                call.userId();
                JsonArray items = new JsonArray();
                for (JsonElement item : store.seed.getAsJsonArray("notifications")) {
                    if (item.getAsJsonObject().get("bucket_id").getAsInt() == call.intField("bucket", 0)) {
                        items.add(item.deepCopy());
                    }
                }
                JsonObject page = new JsonObject();
                page.add("notifications", items);
                page.addProperty("count", items.size());
                return page;
            }
            case "user/wishlist/create":
                return WishlistEndpoints.create(store, call);
            default:
                Endpoint handler = endpoints.get(endpoint);
                if (handler == null) {
                    throw new ShopStore.ShopError(1, "Unknown endpoint " + endpoint);
                }
                return handler.answer(call);
        }
    }

    private JsonObject status(String userId, String host) {
        JsonObject data = new JsonObject();
        data.add("user_info", ShopStore.publicUser(store.user(userId)));
        data.add("experiments", store.seed.getAsJsonObject("experiments").deepCopy());
        data.add("app_config", store.seed.getAsJsonObject("config").deepCopy());
        data.add("client_config", store.seed.getAsJsonObject("client_config").deepCopy());
        data.addProperty("cart_item_count", store.cart(userId, host).get("item_count").getAsInt());
        AccountEndpoints.addUserState(store, userId, data);
        rewards.addBlitzBuy(userId, data);
        return data;
    }

    // ---- images: one solid square in the product's colour

    private void serveImage(HttpExchange exchange, String productId) throws IOException {
        JsonObject product = store.products.get(productId);
        if (product == null) {
            send(exchange, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(product.get("color").getAsString()).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray(), null);
    }

    // ---- HTTP details

    private static String sessionOf(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String pair : header.split(";")) {
                    String[] parts = pair.trim().split("=", 2);
                    if (parts.length == 2 && parts[0].equals(SESSION_COOKIE)) {
                        return parts[1].replace("\"", "");
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, List<String>> parseForm(String body) {
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] parts = pair.split("=", 2);
            String name = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
            String value = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            form.computeIfAbsent(name, key -> new java.util.ArrayList<>()).add(value);
        }
        return form;
    }

    /** A multipart form: its fields, and its file parts (those with a file name) into files. */
    private static Map<String, List<String>> parseMultipart(byte[] body, String type, Map<String, byte[]> files) {
        Map<String, List<String>> form = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.computeIfAbsent(name.group(1), key -> new java.util.ArrayList<>())
                        .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String newSession) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + newSession
                    + "; Path=/; Max-Age=2592000; Secure; HttpOnly");
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
