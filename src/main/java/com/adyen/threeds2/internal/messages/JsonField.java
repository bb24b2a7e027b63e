/*
 * Base for single-entry JSON fields: a subclass supplies the key and the isValid rule, and toJson
 * emits either that one key-value pair or an empty object.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.protocol.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonField<T> implements JsonSerializable {

    private final String key;

    private final T value;

    public JsonField(String key, T value) {
        this.key = key;
        this.value = value;
    }

    abstract boolean isValid(T value);

    private String getKey() {
        return this.key;
    }

    private T getValue() {
        return this.value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonValue = new JSONObject();

        // An invalid value gives {} rather than an exception, so callers always get an object
        // back.
        if (isValid(getValue())) {
            jsonValue.put(getKey(), getValue());
        }

        return jsonValue;
    }
}
