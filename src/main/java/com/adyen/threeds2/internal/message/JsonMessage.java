/*
 * Supplies attribute readers shared by the message parsers. Each reads one JSON attribute, rejects
 * blank strings and, where asked, checks UUID or URI form, raising SdkException with an ErrorCode.
 * Required readers let JSONException escape for the caller to wrap, while optional readers return
 * null when the attribute is absent. Both constructors ignore their argument and hold no state.
 */
package com.adyen.threeds2.internal.message;

import android.net.Uri;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines base message for JSON object-based entities.
 */
class JsonMessage {
    JsonMessage(JSONObject json) {
    }

    /**
     * Parses an integer attribute, with validation.
     */
    int getInt(@NonNull JSONObject json, @NonNull String attrName)
            throws SdkException, JSONException {
        try {
            // Only a NumberFormatException is rewrapped here. A missing attribute or a type
            // mismatch surfaces as JSONException from getInt.
            return json.getInt(attrName);
        } catch (NumberFormatException e) {
            throw new SdkException(d.a.a$g.a(134) + attrName, e, ErrorCode.PARSE_ERROR);
        }
    }

    @Nullable
    String getOptionalString(@NonNull JSONObject json, @NonNull String attrName)
            throws SdkException {
        // optString with a null fallback makes an absent attribute yield null, which
        // validateNotBlank lets through.
        String value = json.optString(attrName, null);
        validateNotBlank(attrName, value, ErrorCode.INVALID_FORMAT);
        return value;
    }

    /**
     * Gets the non-null value of the json object.
     *
     * @param json      JSON to process.
     * @param attrName  attribute name
     */
    // MissingNullnessAnnotation - JSONObject.getString() implementation never returns null
    @SuppressWarnings("NullableProblems")
    @NonNull
    String getString(JSONObject json, String attrName) throws SdkException, JSONException {
        String value = json.getString(attrName);
        // A blank required value fails with PARSE_ERROR, while the optional readers use
        // INVALID_FORMAT for the same case.
        validateNotBlank(attrName, value, ErrorCode.PARSE_ERROR);
        return value;
    }

    @Nullable
    String getOptionalUuid(@NonNull JSONObject json, @NonNull String attrName)
            throws SdkException {
        String value = json.optString(attrName, null);
        validateNotBlank(attrName, value, ErrorCode.INVALID_FORMAT);
        // An absent attribute gives null, but a present non-UUID string throws rather than
        // returning null.
        return value != null ? validateUuid(attrName, value) : null;
    }

    // MissingNullnessAnnotation - JSONObject.getString() implementation never returns null
    @SuppressWarnings("NullableProblems")
    @NonNull
    String getUuid(JSONObject json, String attrName) throws SdkException, JSONException {
        String value = json.getString(attrName);
        validateNotBlank(attrName, value, ErrorCode.PARSE_ERROR);
        validateUuid(attrName, value);
        return value;
    }

    @Nullable
    Uri getUri(@NonNull JSONObject json, @NonNull String attrName) throws SdkException {
        String value = json.optString(attrName, null);
        ErrorCode errorCode = ErrorCode.INVALID_FORMAT;

        validateNotBlank(attrName, value, errorCode);

        // An absent attribute yields no URI
        if (value == null) {
            return null;
        }

        Uri uri = Uri.parse(value);

        // The parsed URI must print back as the input text, ignoring case; any other result fails
        // with INVALID_FORMAT.
        if (!uri.toString().equalsIgnoreCase(value)) {
            throw new SdkException(d.a.a$g.a(135) + attrName, errorCode);
        }

        return uri;
    }

    private void validateNotBlank(@NonNull String attrName,
                                  @Nullable String value,
                                  @NonNull ErrorCode errorCode) throws SdkException {
        // Null passes, while "" or a string of only whitespace such as "  " is rejected.
        if (value != null && value.trim().length() == 0) {
            throw new SdkException(d.a.a$g.a(138) + attrName, errorCode);
        }
    }

    @NonNull
    private String validateUuid(@NonNull String attrName, @NonNull String value) throws SdkException {
        UUID uuid;
        try {
            uuid = UUID.fromString(value);
        } catch (IllegalArgumentException e) {
            throw new SdkException(d.a.a$g.a(136) + attrName, e, ErrorCode.INVALID_FORMAT);
        }
        // Because UUID is lenient for case and format, we need to check this here.
        if (!uuid.toString().equalsIgnoreCase(value)) {
            throw new SdkException(d.a.a$g.a(137) + attrName, ErrorCode.INVALID_FORMAT);
        }
        // Returns the input unchanged, keeping its original letter case.
        return value;
    }

    protected JsonMessage(Parcel in) {
    }
}
