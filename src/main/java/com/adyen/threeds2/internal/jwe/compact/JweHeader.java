/*
 * Builds and parses the protected header of a compact JWE, keeping its JSON bytes alongside the
 * key manager and content cipher it names. The public constructor writes a JSON object holding the
 * key management name, the content cipher name, an ephemeral public key when key agreement is
 * used, and any extra parameters. It then stores that object's UTF-8 bytes. The package-private
 * string constructor decodes a received header and looks both algorithms up by name, without
 * restoring an ephemeral key. JweEncrypter uses the stored bytes as authenticated data.
 */
package com.adyen.threeds2.internal.jwe.compact;

import text.encoded.StringDecoder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.crypto.EcCurves;
import com.adyen.threeds2.internal.crypto.keys.EcKey;
import com.adyen.threeds2.internal.n.cipher.aes.AuthenticatedCipher;
import com.adyen.threeds2.internal.n.cipher.aes.CipherRegistry;
import com.adyen.threeds2.internal.jwe.keymanagement.AgreementKeyManager;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManager;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManagers;
import com.adyen.threeds2.internal.crypto.EncodedPayload;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

import d.a.a$g;

public final class JweHeader extends EncodedPayload {
    private final KeyManager keyManager;
    private final AuthenticatedCipher encryptionAlgorithm;
    private final EcKey ephemeralKey;

    public JweHeader(KeyManager keyManager, AuthenticatedCipher encryptionAlgorithm, JSONObject extraParams) {
        // Key agreement needs a fresh ephemeral key pair whose public part the header carries.
        this(keyManager, encryptionAlgorithm, extraParams,
                keyManager instanceof AgreementKeyManager ? new EcKey(null, EcCurves.CURVE) : null);
    }

    private JweHeader(KeyManager keyManager, AuthenticatedCipher encryptionAlgorithm, JSONObject extraParams, EcKey ephemeralKey) {
        // Java requires the superclass call to come first, so a static helper computes the JSON
        // bytes from the arguments rather than from fields.
        super(buildHeaderBytes(keyManager, encryptionAlgorithm, extraParams, ephemeralKey));
        this.keyManager = keyManager;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.ephemeralKey = ephemeralKey;
    }

    public KeyManager getKeyManager() {
        return keyManager;
    }

    public AuthenticatedCipher getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    /**
     * The ephemeral key pair of a key agreement header built here; null otherwise.
     */
    public EcKey getEphemeralKey() {
        return ephemeralKey;
    }

    private static byte[] buildHeaderBytes(KeyManager keyManager, AuthenticatedCipher encryptionAlgorithm, JSONObject extraParams, EcKey ephemeralKey) {
        try {
            final JSONObject headerJson = new JSONObject();
            headerJson.put(StringDecoder.decode(682), keyManager.getName());
            headerJson.put(StringDecoder.decode(683), encryptionAlgorithm.getName());
            // The ephemeral key's JSON form is added only when the delegating constructor created
            // one, which happens for agreement key managers alone.
            if (ephemeralKey != null) {
                headerJson.put(a$g.a(701), ephemeralKey.toJson());
            }
            if (extraParams != null) {
                // Extra parameters are copied after the fixed entries. JSONObject.put replaces
                // existing values, so an extra key with the same name as a fixed entry overrides
                // it.
                for (final Iterator iterator = extraParams.keys(); iterator.hasNext(); ) {
                    final String key = (String) iterator.next();
                    Object value = extraParams.get(key);
                    headerJson.put(key, value);
                }
            }
            // org.json gives no fixed key order, so these stored bytes, and not a rebuilt object,
            // define the header that gets authenticated.
            return headerJson.toString().getBytes(Charsets.UTF_8);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so the constructors need not declare
            // JSONException.
            throw ExceptionFactory.wrap(e);
        }
    }

    JweHeader(final String bytes) {
        super(bytes);
        try {
            JSONObject jsonObject = this.toJson();
            // getString throws JSONException when the entry is missing, and an unknown key
            // management name makes byAlgorithmId throw IllegalArgumentException.
            this.keyManager = KeyManagers.byAlgorithmId(jsonObject.getString(StringDecoder.decode(684)));
            this.encryptionAlgorithm = CipherRegistry.forName(jsonObject.getString(StringDecoder.decode(685)));
            // Parsed headers carry no ephemeral key pair. EcdhEsKeyManager.deriveKey reads one, so
            // only headers built with the public constructor feed key agreement.
            this.ephemeralKey = null;
        } catch (JSONException e) {
            throw ExceptionFactory.wrap(e);
        }
    }
}
