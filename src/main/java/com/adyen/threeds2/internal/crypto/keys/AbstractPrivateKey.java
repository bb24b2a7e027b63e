/*
 * Base for asymmetric keys that also build JWE encrypters, giving subclasses a common way to reach
 * and wipe their private key.
 */
package com.adyen.threeds2.internal.crypto.keys;

import java.security.PrivateKey;

import com.adyen.threeds2.internal.jwe.compact.EncrypterFactory;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractPrivateKey extends KeyBase implements EncrypterFactory {

    AbstractPrivateKey(final String keyId, final String keyType) {
        super(keyId, keyType);
    }

    AbstractPrivateKey(final JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * A null private key, as in keys read from public-only JSON, is skipped, and any failure from
     * destroy, such as the DestroyFailedException thrown by the default Destroyable
     * implementation, is swallowed.
     */
    public void destroyPrivateKey() {
        try {
            final PrivateKey privateKey = getPrivateKey();
            if (privateKey != null) {
                privateKey.destroy();
            }
        } catch (final Throwable ignore) {
        }
    }

    public abstract PrivateKey getPrivateKey();
}
