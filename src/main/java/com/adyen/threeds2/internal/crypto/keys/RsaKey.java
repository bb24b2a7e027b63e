/*
 * Holds an RSA key read from JSON, including the private part only when present, and builds JWE
 * encrypters. These use the RSA_OAEP key manager with this key itself as the recipient key. There
 * is no ephemeral key or derived secret as in EcKey; the header carries at most the key id.
 */
package com.adyen.threeds2.internal.crypto.keys;

import com.adyen.threeds2.internal.n.cipher.aes.CipherRegistry;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManagers;
import com.adyen.threeds2.internal.jwe.compact.JweEncrypter;
import com.adyen.threeds2.internal.jwe.compact.JweHeader;
import com.adyen.threeds2.internal.crypto.BigIntegers;
import com.adyen.threeds2.internal.crypto.RsaKeys;
import com.adyen.threeds2.internal.util.JsonUtils;

import d.a.a$g;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public final class RsaKey extends AbstractPrivateKey {

    private final RSAPublicKey publicKey;
    private final RSAPrivateKey privateKey;

    static {
        a$g.a(719);
    }

    RsaKey(final JSONObject json) throws JSONException {
        super(json);

        final JsonUtils jsonUtils = JsonUtils.createDefault();

        // Modulus and exponent are required, and getString throws JSONException if either member
        // is missing.
        final BigInteger n = BigIntegers.toBigInteger(jsonUtils.decodeToBytes(json.getString(a$g.a(710))));
        final BigInteger e = BigIntegers.toBigInteger(jsonUtils.decodeToBytes(json.getString(a$g.a(711))));

        final boolean hasPrivateKey = json.has(a$g.a(712));
        final BigInteger d = hasPrivateKey
                ? BigIntegers.toBigInteger(jsonUtils.decodeToBytes(json.getString(a$g.a(713))))
                : null;

        publicKey = RsaKeys.createPublicKey(n, e);
        // The private key is built from the modulus and d alone. Without the private member it
        // stays null, so getPrivateKey returns null and destroyPrivateKey skips it.
        privateKey = d == null
                ? null
                : RsaKeys.createPrivateKey(n, d);
    }

    @Override
    public JweEncrypter createEncrypter() throws JSONException {
        final JSONObject tdsHeader = new JSONObject();

        final String keyId = getKeyId();
        // The id member is added only for a non-null, non-empty id, and keys from JSON never have
        // a null id.
        if (keyId != null && !keyId.isEmpty()) {
            tdsHeader.put(a$g.a(718), keyId);
        }

        final JweHeader header = new JweHeader(KeyManagers.RSA_OAEP, CipherRegistry.INSTANCE, tdsHeader);

        // Passes this key itself to the encrypter, not a derived content key.
        return new JweEncrypter(header, this);
    }

    @Override
    public PrivateKey getPrivateKey() {
        return getRsaPrivateKey();
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }

    public RSAPrivateKey getRsaPrivateKey() {
        return privateKey;
    }
}
