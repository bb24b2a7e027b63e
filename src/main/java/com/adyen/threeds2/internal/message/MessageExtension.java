/*
 * Parses and validates one entry of a response's extension array, and builds the list of entries
 * for BaseResponseMessage. Each entry needs an id and a name of at most 64 characters each, a
 * boolean criticality, and a data object whose serialized text is at most 8059 characters.
 */
package com.adyen.threeds2.internal.message;

import androidx.annotation.NonNull;

import com.adyen.threeds2.internal.error.SdkException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines an individual message extension in a response message.
 */
class MessageExtension extends JsonMessage {
    /**
     * The list is empty, so every extension with criticality true is rejected with NOT_ALLOWED.
     */
    private static final Collection<String> ALLOWED_NAMES = Collections.emptyList();

    private final String id;
    private final String name;
    private final boolean criticality;
    private final JSONObject data;

    MessageExtension(@NonNull JSONObject json) throws SdkException {
        super(json);

        try {
            id = getString(json, d.a.a$g.a(107));

            if (id.length() > 64) {
                throw new SdkException(d.a.a$g.a(108), ErrorCode.INVALID_FORMAT);
            }

            name = getString(json, d.a.a$g.a(109));

            if (name.length() > 64) {
                throw new SdkException(d.a.a$g.a(110), ErrorCode.INVALID_FORMAT);
            }

            criticality = json.getBoolean(d.a.a$g.a(111));

            if (criticality && !ALLOWED_NAMES.contains(name)) {
                throw new SdkException(d.a.a$g.a(112), ErrorCode.NOT_ALLOWED);
            }

            data = json.getJSONObject(d.a.a$g.a(113));

            // This measures data.toString(), the compact JSON text, so an 8060-character
            // serialization fails while 8059 passes.
            if (data.toString().length() > 8059) {
                throw new SdkException(d.a.a$g.a(114), ErrorCode.INVALID_FORMAT);
            }
        } catch (JSONException e) {
            throw new SdkException(d.a.a$g.a(115), e, ErrorCode.PARSE_ERROR);
        }
    }

    @NonNull
    static List<MessageExtension> parseList(@NonNull JSONArray json) throws SdkException, JSONException {
        List<MessageExtension> extensions = new ArrayList<>();

        for (int i = 0; i < json.length(); i++) {
            // A non-object element throws JSONException, which propagates to the caller. One
            // invalid entry aborts the whole list.
            JSONObject extension = json.getJSONObject(i);
            extensions.add(new MessageExtension(extension));
        }

        return extensions;
    }
}
