/*
 * Wraps a response JSON object and reads the standard envelope fields from it.
 */
package com.dorrenia.wish.api;

import org.json.JSONObject;

/**
 * The server's answer envelope: {"code": int, "data": {...}, "message": "..."}. Code 0 is success.
 */
public class ApiResponse {

    private final JSONObject json;

    public ApiResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public int getCode() {
        // A missing code reads as 0, so it counts as success.
        return json.optInt("code", 0);
    }

    public JSONObject getData() {
        return json.optJSONObject("data");
    }

    public boolean hasData() {
        return getData() != null;
    }

    public String getMessage() {
        // JSON null is checked first, because optString would turn it into the text "null".
        return json.isNull("message") ? null : json.optString("message", null);
    }

    public boolean hasError() {
        return getCode() != 0;
    }
}
