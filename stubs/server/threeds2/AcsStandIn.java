/*
 * Stand-in for the 3-D Secure access control server (ACS), which can't be had here. It listens on
 * 127.0.0.1 (ephemeral port), makes its own P-256 key pair and issues the signed content that names
 * its address and ephemeral key, signed ES256 with its key in the SDK's token format (parts joined
 * by the SDK's separator, the SDK's key names). It keeps every message the SDK posts and answers it
 * with an empty 200, the answer an error message gets. Encrypted challenge requests are not
 * answered with a challenge response: their cipher names are among the SDK's hidden strings.
 */
package threeds2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import app.device.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AcsStandIn implements AutoCloseable {

    /** One message as received: its content type and body. */
    public static final class Received {
        public final String contentType;
        public final String body;

        Received(String contentType, String body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final KeyPair keyPair;
    private final List<Received> received = new CopyOnWriteArrayList<>();

    public AcsStandIn() throws Exception {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/challenge", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/challenge";
    }

    public List<Received> received() {
        return received;
    }

    private void handle(HttpExchange exchange) throws IOException {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            final byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        // the SDK names the body's media type under its own header name
        final String contentType = exchange.getRequestHeaders().getFirst(StringDecoder.decode(255));
        received.add(new Received(contentType, body.toString(StandardCharsets.UTF_8.name())));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /**
     * The ACS signed content: certificate part (algorithm, certificates), payload (ACS address and
     * ephemeral key) and the ES256 signature over both, Base64URL-encoded and joined by the SDK's
     * separator.
     */
    public String signedContent() throws Exception {
        // The certificate list is left empty and nothing certifies the signing key, whereas a real
        // ACS puts the chain of its DS-issued signing certificate here so that the SDK can check
        // the signature against it.
        final String chain = DirectoryServerStandIn.base64Url(new JSONObject()
                .put(d.a.a$g.a(723), text.encoded.StringDecoder.decode(673))
                .put(d.a.a$g.a(724), new JSONArray()).toString().getBytes(StandardCharsets.UTF_8));
        final String payload = DirectoryServerStandIn.base64Url(new JSONObject()
                .put("acsURL", url())
                .put("acsEphemPubKey", DirectoryServerStandIn.jwk((ECPublicKey) keyPair.getPublic()))
                .toString().getBytes(StandardCharsets.UTF_8));
        // This signs with the same key pair whose public half goes out as acsEphemPubKey. A real
        // ACS signs with its long-term certified key and sends a separate ephemeral key made for
        // each transaction.
        final Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(keyPair.getPrivate());
        signer.update((chain + d.a.a$g.a(726) + payload).getBytes(StandardCharsets.UTF_8));
        final String separator = d.a.a$g.a(725);
        return chain + separator + payload + separator + DirectoryServerStandIn.base64Url(rawSignature(signer.sign()));
    }

    /** DER ECDSA signature to the JWS form R || S (32 bytes each). */
    private static byte[] rawSignature(byte[] der) {
        final int rLength = der[3];
        final BigInteger r = new BigInteger(1, java.util.Arrays.copyOfRange(der, 4, 4 + rLength));
        final int sLength = der[5 + rLength];
        final BigInteger s = new BigInteger(1, java.util.Arrays.copyOfRange(der, 6 + rLength, 6 + rLength + sLength));
        final byte[] raw = new byte[64];
        final byte[] rBytes = DirectoryServerStandIn.unsigned(r);
        final byte[] sBytes = DirectoryServerStandIn.unsigned(s);
        System.arraycopy(rBytes, 0, raw, 32 - rBytes.length, rBytes.length);
        System.arraycopy(sBytes, 0, raw, 64 - sBytes.length, sBytes.length);
        return raw;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
