/*
 * Stand-in for the 3-D Secure directory server (DS), which can't be had here. It makes its own
 * P-256 key pair and publishes its id and public key in the form the SDK's configuration takes:
 * a JWK in the SDK's own key names, Base64URL-encoded.
 */
package threeds2;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class DirectoryServerStandIn {

    public static final String ID = "A999999999";

    private final KeyPair keyPair;

    public DirectoryServerStandIn() throws Exception {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        // A new key pair is made for each instance, so the SDK must be configured from this
        // instance's publicKey(), unlike a real DS, whose key is fixed.
        keyPair = generator.generateKeyPair();
    }

    /** The public key as the SDK's configuration takes it. */
    public String publicKey() throws JSONException {
        return base64Url(jwk((ECPublicKey) keyPair.getPublic()).toString().getBytes());
    }

    /** A public EC JWK in the key names the SDK's key parser reads. */
    static JSONObject jwk(ECPublicKey key) throws JSONException {
        return new JSONObject()
                .put(d.a.a$g.a(703), d.a.a$g.a(705))
                .put(d.a.a$g.a(708), d.a.a$g.a(705))
                .put(d.a.a$g.a(694), "P-256")
                .put(d.a.a$g.a(690), base64Url(unsigned(key.getW().getAffineX())))
                .put(d.a.a$g.a(691), base64Url(unsigned(key.getW().getAffineY())));
    }

    static byte[] unsigned(BigInteger value) {
        final byte[] bytes = value.toByteArray();
        return bytes.length > 32 ? Arrays.copyOfRange(bytes, bytes.length - 32, bytes.length) : bytes;
    }

    static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
