package com.adyen.threeds2.internal.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Objects that can be serialized to JSON.
 */
public interface JsonSerializable {
    /**
     * Serialize to JSON.
     *
     * @return {@code JSONObject} representing this object.
     * @throws JSONException on invalid data.
     */
    JSONObject toJson() throws JSONException;
}
