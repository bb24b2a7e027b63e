/*
 * Stand-in for the behavioural SDK's servers (belroria.sdk over app.*): the pointer server
 * (POST <host>/BelroRia), the collector it points to, and the remote-log endpoint
 * (POST <host>/BelroRia/log). HTTPS on 127.0.0.1 with a self-signed certificate made by keytool at
 * start; the SDK reaches it through the manifest meta-data com.belroria.api.ServerHost
 * ("127.0.0.1:<port>"), and clients trust it through clientSocketFactory().
 */
package belroria;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BelroRiaServer implements AutoCloseable {
    private static final char[] PASSWORD = "stand-in".toCharArray();

    private final String appSecret;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SSLContext sslContext;
    /** token -> device id of the pointer request that got it */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<JSONObject> pointerRequests = new ArrayList<>();
    private final List<JSONObject> batches = new ArrayList<>();
    private final List<JSONObject> metadata = new ArrayList<>();
    private final List<JSONObject> sessions = new ArrayList<>();
    private final List<JSONObject> logs = new ArrayList<>();
    /** clientConfiguration handed out with each token; "url" is set to this server's collector. */
    private volatile JSONObject clientConfiguration;
    private volatile String clientDigest = "";

    /**
     * @param appSecret the secret an app must present (Base64, as the Authorization header) to get
     *                  a token; any other secret is refused with 401
     */
    public BelroRiaServer(String appSecret) throws Exception {
        this.appSecret = appSecret;
        this.clientConfiguration = new JSONObject().put("enabled", true);
        this.sslContext = selfSignedContext();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/BelroRia", exchange -> serve(exchange, this::pointerOrLog));
        server.createContext("/collector", exchange -> serve(exchange, this::collector));
        server.setExecutor(executor);
        server.start();
    }

    /** The value of the com.belroria.api.ServerHost meta-data that points the SDK here. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** A socket factory that trusts this server's certificate (and only it). */
    public SSLSocketFactory clientSocketFactory() {
        return sslContext.getSocketFactory();
    }

    public void setClientConfiguration(JSONObject configuration) {
        clientConfiguration = configuration;
    }

    /** Collector answers carry this digest; a client holding another one refetches its pointer. */
    public void setClientDigest(String digest) {
        clientDigest = digest;
    }

    public boolean issued(String token) {
        return tokens.containsKey(token);
    }

    public List<JSONObject> pointerRequests() {
        return snapshot(pointerRequests);
    }

    public List<JSONObject> batches() {
        return snapshot(batches);
    }

    public List<JSONObject> metadata() {
        return snapshot(metadata);
    }

    public List<JSONObject> sessions() {
        return snapshot(sessions);
    }

    public List<JSONObject> logs() {
        return snapshot(logs);
    }

    /** Waits until a stored gesture batch matches, or returns null after timeoutMs. */
    public JSONObject awaitBatch(Predicate<JSONObject> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (batches) {
            while (true) {
                for (JSONObject batch : batches) {
                    if (match.test(batch)) {
                        return batch;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                batches.wait(left);
            }
        }
    }

    private static List<JSONObject> snapshot(List<JSONObject> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static void store(List<JSONObject> list, JSONObject json) {
        synchronized (list) {
            list.add(json);
            list.notifyAll();
        }
    }

    private interface Route {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    private static void serve(HttpExchange exchange, Route route) throws IOException {
        try {
            route.handle(exchange);
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private void pointerOrLog(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            respond(exchange, 405, new JSONObject());
        } else if (path.equals("/BelroRia/log")) {
            store(logs, body(exchange));
            respond(exchange, 200, new JSONObject());
        } else if (path.equals("/BelroRia")) {
            pointer(exchange);
        } else {
            respond(exchange, 404, new JSONObject());
        }
    }

    /**
     * Checks the app secret and answers a token (the one the device already holds, when it sends
     * it back) with the client configuration.
     */
    private void pointer(HttpExchange exchange) throws IOException, JSONException {
        JSONObject request = body(exchange);
        store(pointerRequests, request);
        String expected = "Basic " + Base64.getEncoder().encodeToString(appSecret.getBytes(StandardCharsets.UTF_8));
        String deviceId = request.optString("device_id");
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))
                || deviceId.isEmpty() || request.optString("secret").isEmpty()) {
            respond(exchange, 401, new JSONObject().put("error", "unauthorized"));
            return;
        }
        String token = request.optString("authToken");
        if (!deviceId.equals(tokens.get(token))) {
            token = UUID.randomUUID().toString();
            tokens.put(token, deviceId);
        }
        JSONObject configuration = new JSONObject(clientConfiguration.toString())
                .put("url", "https://" + host() + "/collector")
                .put("clientDigest", clientDigest);
        respond(exchange, 200, new JSONObject().put("token", token).put("clientConfiguration", configuration));
    }

    /** Gesture batches (/collector), device metadata and init-session beacons, by issued token. */
    private void collector(HttpExchange exchange) throws IOException, JSONException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !issued(auth.substring(7))) {
            respond(exchange, 401, new JSONObject().put("error", "unknown token"));
            return;
        }
        JSONObject request = body(exchange);
        switch (exchange.getRequestURI().getPath()) {
            case "/collector":
                store(batches, request);
                break;
            case "/collector/metadata":
                store(metadata, request);
                break;
            case "/collector/initSession":
                store(sessions, request);
                break;
            default:
                respond(exchange, 404, new JSONObject());
                return;
        }
        respond(exchange, 200, new JSONObject().put("clientDigest", clientDigest));
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        try {
            return new JSONObject(out.toString(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void respond(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A key pair and certificate for 127.0.0.1 from the JDK's keytool, trusted by itself. */
    private static SSLContext selfSignedContext() throws Exception {
        File store = File.createTempFile("belroria-stand-in", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        process.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }
}
