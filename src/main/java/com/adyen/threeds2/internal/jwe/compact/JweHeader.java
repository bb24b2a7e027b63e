package com.adyen.threeds2.internal.jwe.compact;

import text.encoded.StringDecoder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.n.cipher.aes.AuthenticatedCipher;
import com.adyen.threeds2.internal.n.cipher.aes.CipherRegistry;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManager;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManagers;
import com.adyen.threeds2.internal.crypto.EncodedPayload;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

public final class JweHeader extends EncodedPayload {
    private final KeyManager keyManager;
    private final AuthenticatedCipher encryptionAlgorithm;

    public JweHeader(KeyManager keyManager, AuthenticatedCipher encryptionAlgorithm, JSONObject extraParams) {
        // The header bytes are fixed at construction; later changes to extraParams do not affect
        // them.
        super(buildHeaderBytes(keyManager, encryptionAlgorithm, extraParams));
        this.keyManager = keyManager;
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public KeyManager getKeyManager() {
        return keyManager;
    }

    public AuthenticatedCipher getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    private static byte[] buildHeaderBytes(KeyManager keyManager, AuthenticatedCipher encryptionAlgorithm, JSONObject extraParams) {
        try {
            final JSONObject headerJson = new JSONObject();
            headerJson.put(StringDecoder.decode(682), keyManager.getName());
            headerJson.put(StringDecoder.decode(683), encryptionAlgorithm.getName());
            if (extraParams != null) {
                // Extra parameters are copied after the two algorithm entries, so an extra key
                // with the same name overwrites them in the JSON without changing the fields
                // stored here.
                for (final Iterator iterator = extraParams.keys(); iterator.hasNext(); ) {
                    final String key = (String) iterator.next();
                    Object value = extraParams.get(key);
                    headerJson.put(key, value);
                }
            }
            // These UTF-8 bytes are also the authenticated data of encryption.
            return headerJson.toString().getBytes(Charsets.UTF_8);
        } catch (JSONException e) {
            // JSON failures are rethrown unchecked.
            throw ExceptionFactory.wrap(e);
        }
    }

    /**
     * Parsing constructor: unknown algorithm names throw from the lookups, and missing entries
     * throw from getString.
     */
    JweHeader(final String bytes) {
        super(bytes);
        try {
            JSONObject jsonObject = this.toJson();
            this.keyManager = KeyManagers.byAlgorithmId(jsonObject.getString(StringDecoder.decode(684)));
            this.encryptionAlgorithm = CipherRegistry.forName(jsonObject.getString(StringDecoder.decode(685)));
        } catch (JSONException e) {
            throw ExceptionFactory.wrap(e);
        }
    }
}
