/*
 * Symmetric key that holds raw bytes, read from JSON or given directly.
 */
package com.adyen.threeds2.internal.crypto.keys;

import com.adyen.threeds2.internal.util.JsonUtils;

import d.a.a$g;

import org.json.JSONException;
import org.json.JSONObject;

public final class OctetKey extends KeyBase {

    private final byte[] keyBytes;

    static {
        a$g.a(722);
    }

    OctetKey(final JSONObject json) throws JSONException {
        super(json);

        final JsonUtils jsonUtils = JsonUtils.createDefault();

        keyBytes = jsonUtils.decodeToBytes(json.getString(a$g.a(720)));
    }

    /**
     * Returns a copy, and the public constructor also copies, so no caller shares the stored
     * array.
     */
    public byte[] getKeyBytes() {
        return keyBytes.clone();
    }

    public OctetKey(final String keyId, final byte[] keyBytes) {
        super(keyId, a$g.a(721));
        this.keyBytes = keyBytes.clone();
    }
}
