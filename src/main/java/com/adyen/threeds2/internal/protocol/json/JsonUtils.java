/*
 * Merges a detail object into a request's JSON by forwarding to the protocol package's mergeJson.
 * It returns that call's result and lets any JSONException pass on.
 */
package com.adyen.threeds2.internal.protocol.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a request's detail fields to its JSON.
 */
public final class JsonUtils {

    private JsonUtils() {}

    public static JSONObject putMessageCategory(JSONObject json, JSONObject detail) throws JSONException {
        return com.adyen.threeds2.internal.protocol.JsonUtils.mergeJson(json, detail);
    }
}
