/*
 * Parses a configuration JSON object into a key read from one nested object and an id string, both
 * kept in final fields. A missing entry makes the constructor throw JSONException.
 */
package com.adyen.threeds2.internal.sdkparams;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.crypto.keys.KeyBase;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig {
    private final KeyBase key;
    private final String id;

    public KeyBase getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

    public SdkConfig(JSONObject json) throws JSONException {
        key = KeyBase.fromJson(json.getJSONObject(StringDecoder.get(259)));
        // Parsed only so that an invalid entry fails; the result is not kept.
        KeyBase.fromJson(json.getJSONObject(StringDecoder.get(260)));
        id = json.getString(StringDecoder.get(261));
    }
}
