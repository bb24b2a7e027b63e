/*
 * Shared base for keys that stores the key id and turns JSON into an RSA, EC or octet key by
 * comparing its type string.
 */
package com.adyen.threeds2.internal.crypto.keys;

import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

import d.a.a$g;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyBase {

    private final String keyId;

    public static KeyBase fromJson(final JSONObject json) throws JSONException {
        // A missing type member throws JSONException here; a type matching none of the three
        // branches reaches ExceptionFactory.create.
        final String kty = json.getString(a$g.a(703));

        if (a$g.a(704).equals(kty)) {
            return new RsaKey(json);
        } else if (a$g.a(705).equals(kty)) {
            return new EcKey(json);
        } else if (a$g.a(706).equals(kty)) {
            return new OctetKey(json);
        }

        throw ExceptionFactory.create();
    }

    public static void checkType(final KeyBase keyBase, final Class<? extends KeyBase> expectedType) {
        // Class.isInstance is false for null, so a null key also throws.
        if (!expectedType.isInstance(keyBase)) {
            throw ExceptionFactory.create();
        }
    }

    KeyBase(final String keyId, final String keyType) {
        this.keyId = keyId;
    }

    KeyBase(final JSONObject json) throws JSONException {
        // optString yields an empty string rather than null when the id is absent, which the
        // encrypters' empty check then skips.
        this.keyId = json.optString(a$g.a(707));

        // Throws when the key type is missing
        json.getString(a$g.a(708));
    }

    public String getKeyId() {
        return keyId;
    }
}
