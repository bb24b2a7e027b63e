/*
 * Holds an elliptic-curve key pair, either generated fresh for a curve or read from JSON, and
 * exports its public point as JSON. createEncrypter builds a direct-key JWE encrypter. It
 * generates an ephemeral P-256 pair and puts that pair's public JSON in the header. It then runs
 * key agreement and Concat KDF through deriveSharedSecret and wraps the derived bytes as an
 * OctetKey content key. Keys read from JSON without a private part keep privateKey null.
 */
package com.adyen.threeds2.internal.crypto.keys;

import com.adyen.threeds2.internal.n.cipher.aes.CipherRegistry;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManagers;
import com.adyen.threeds2.internal.jwe.compact.JweEncrypter;
import com.adyen.threeds2.internal.jwe.compact.JweHeader;
import com.adyen.threeds2.internal.crypto.BigIntegers;
import com.adyen.threeds2.internal.crypto.ConcatKdf;
import com.adyen.threeds2.internal.crypto.EcCurves;
import com.adyen.threeds2.internal.crypto.EcKeys;
import com.adyen.threeds2.internal.util.JsonUtils;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

import d.a.a$g;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import org.json.JSONException;
import org.json.JSONObject;

public final class EcKey extends AbstractPrivateKey {

    private final EcCurves curve;
    private final ECPublicKey publicKey;
    private final ECPrivateKey privateKey;

    static {
        a$g.a(702);
    }

    /**
     * Generates a fresh pair on the given curve, so both halves are always set on this path.
     */
    public EcKey(final String keyId, final EcCurves curve) {
        super(keyId, a$g.a(689));
        this.curve = curve;

        final KeyPair keyPair = EcKeys.generateKeyPair(curve);

        publicKey = (ECPublicKey) keyPair.getPublic();
        privateKey = (ECPrivateKey) keyPair.getPrivate();
    }

    @Override
    public JweEncrypter createEncrypter() throws JSONException {
        // The ephemeral key is always on P-256, whatever this key's curve is, and it reuses this
        // key's id.
        final EcKey ephemeralEcKey = new EcKey(getKeyId(), EcCurves.P_256);

        final JSONObject epkHeader = new JSONObject();

        final String ephemeralKeyId = ephemeralEcKey.getKeyId();
        // The id member is written only for a non-null, non-empty id.
        if (ephemeralKeyId != null && !ephemeralKeyId.isEmpty()) {
            epkHeader.put(a$g.a(700), ephemeralKeyId);
        }
        // toJson exports only public coordinates, so the ephemeral private key never enters the
        // header.
        epkHeader.put(a$g.a(701), ephemeralEcKey.toJson());

        final JweHeader header = new JweHeader(KeyManagers.DIRECT, CipherRegistry.INSTANCE, epkHeader);

        // Key agreement between the ephemeral private key and this key's public key
        final byte[] sharedSecret = ephemeralEcKey.deriveSharedSecret(null,
                null,
                getKeyId(),
                getPublicKey());

        // The derived secret becomes the content key directly, and OctetKey keeps its own copy of
        // these bytes.
        final OctetKey dek = new OctetKey(getKeyId(), sharedSecret);

        return new JweEncrypter(header, dek);
    }

    @Override
    public PrivateKey getPrivateKey() {
        return getEcPrivateKey();
    }

    public byte[] deriveSharedSecret(final String algorithmId,
                                     final String partyUInfo,
                                     final String partyVInfo,
                                     final ECPublicKey ephemeralPublicKey) {
        // Uses this instance's private key with the public key passed in.
        final byte[] z = EcKeys.deriveSecret(ephemeralPublicKey, privateKey);
        // The requested output length in bits equals the raw secret's length, so a 32-byte secret
        // asks Concat KDF for 256 bits.
        return ConcatKdf.deriveKey(z, z.length * 8, algorithmId, partyUInfo, partyVInfo);
    }

    public ECPublicKey getPublicKey() {
        return publicKey;
    }

    public ECPrivateKey getEcPrivateKey() {
        return privateKey;
    }

    /**
     * Writes four members: the curve name, the encoded affine x and y, and one further pair. The
     * private scalar is never written.
     */
    public JSONObject toJson() {
        final ECPoint w = publicKey.getW();
        final JsonUtils jsonUtils = JsonUtils.createDefault();

        final String x = jsonUtils.encodeToString(BigIntegers.toUnsignedBytes(w.getAffineX()));
        final String y = jsonUtils.encodeToString(BigIntegers.toUnsignedBytes(w.getAffineY()));

        final JSONObject result = new JSONObject();

        try {
            result.put(a$g.a(695), a$g.a(696));
            result.put(a$g.a(697), curve.getName());
            result.put(a$g.a(698), x);
            result.put(a$g.a(699), y);
        } catch (final JSONException e) {
            // JSONException is rethrown wrapped, so toJson declares no checked exception.
            throw ExceptionFactory.wrap(e);
        }

        return result;
    }

    /**
     * Reads the coordinates, an optional private scalar and the curve name; getString throws
     * JSONException when a required member is missing.
     */
    EcKey(final JSONObject json) throws JSONException {
        super(json);

        final JsonUtils jsonUtils = JsonUtils.createDefault();

        final BigInteger x = BigIntegers.toBigInteger(jsonUtils.decodeToBytes(json.getString(a$g.a(690))));
        final BigInteger y = BigIntegers.toBigInteger(jsonUtils.decodeToBytes(json.getString(a$g.a(691))));

        final boolean hasPrivateKey = json.has(a$g.a(692));
        final BigInteger d = hasPrivateKey
                ? BigIntegers.toBigInteger(jsonUtils.decodeToBytes(json.getString(a$g.a(693))))
                : null;

        curve = EcCurves.fromName(json.getString(a$g.a(694)));
        publicKey = EcKeys.createPublicKey(curve, x, y);
        // With no private member, privateKey stays null, so getPrivateKey returns null and
        // destroyPrivateKey does nothing.
        privateKey = d == null
                ? null
                : EcKeys.createPrivateKey(curve, d);
    }
}
