/*
 * Wraps one JsonSerializable entry. getCode serializes it again on every call through toJson, so
 * the JSON reflects the entry's state at that moment. The field must be non-null.
 */
package com.adyen.threeds2.internal.protocol.model;

import com.adyen.threeds2.internal.protocol.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's entry on a challenge screen, carried by a request as one of the messages fields.
 */
public final class MessageDetail {

    private final JsonSerializable field;

    public MessageDetail(JsonSerializable field) {
        this.field = field;
    }

    public JSONObject getCode() throws JSONException {
        return field.toJson();
    }
}
