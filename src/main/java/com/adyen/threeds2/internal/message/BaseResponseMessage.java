/*
 * Parses an incoming JSON response into one of two concrete response types and checks the fields
 * they share. parse reads the type attribute and hands the whole object to ResponseMessage or
 * ChallengeResponse. Each subclass constructor first runs this base constructor, which reads the
 * version, the transaction IDs and the extensions, and then reads its own fields. Through
 * getUuidValue the subclass decides whether one UUID attribute is required or optional.
 */
package com.adyen.threeds2.internal.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a base message for parsed response messages.
 */
public abstract class BaseResponseMessage extends JsonMessage {
    private final ProtocolVersion protocolVersion;
    private final String messageVersion;
    private final String transactionId;
    private final String messageCategory;
    private final String sdkTransactionId;
    private final List<MessageExtension> extensions;

    @NonNull
    public static BaseResponseMessage parse(@NonNull JSONObject json)
            throws SdkException {
        String rawMessageType;

        try {
            // getString throws JSONException when the key is absent, and that becomes a
            // MISSING_FIELD SdkException below.
            rawMessageType = json.getString(d.a.a$g.a(123));
        } catch (JSONException e) {
            throw new SdkException(d.a.a$g.a(124), e, ErrorCode.MISSING_FIELD);
        }

        ProtocolVersion messageType = ProtocolVersion.fromCode(rawMessageType);
        switch (messageType) {
            case RESPONSE:
                return new ResponseMessage(json);

            case CHALLENGE:
                return new ChallengeResponse(json);

            default:
                // Any other decoded type is rejected with MISSING_FIELD, with the raw value
                // appended to the message.
                throw new SdkException(d.a.a$g.a(125) + rawMessageType, ErrorCode.MISSING_FIELD);
        }
    }

    BaseResponseMessage(@NonNull JSONObject json) throws SdkException {
        super(json);

        try {
            protocolVersion = ProtocolVersion.fromCode(getString(json, d.a.a$g.a(126)));
            messageVersion = getString(json, d.a.a$g.a(127));
            transactionId = getUuid(json, d.a.a$g.a(128));
            // getUuidValue is called during this constructor, before the subclass's own fields are
            // assigned, so an override may use only its arguments and the inherited helpers.
            messageCategory = getUuidValue(json, d.a.a$g.a(129));
            sdkTransactionId = getUuid(json, d.a.a$g.a(130));

            // optJSONArray returns null when the key is absent or is not an array, so extensions
            // stays null rather than empty in that case.
            JSONArray jsonExtensions = json.optJSONArray(d.a.a$g.a(131));
            extensions = jsonExtensions != null
                    ? MessageExtension.parseList(jsonExtensions)
                    : null;

            // Extra validation for extensions list
            if (extensions != null && extensions.size() > 10) {
                // The size check runs only after every element has been parsed. So 11 valid
                // extensions are all built and then rejected with INVALID_FORMAT, while 10 pass.
                String message = String.format(Locale.ENGLISH,
                        d.a.a$g.a(132),
                        extensions.size());
                throw new SdkException(message, ErrorCode.INVALID_FORMAT);
            }
        } catch (JSONException e) {
            // A JSONException from any lookup above, including one from a non-object array
            // element, becomes PARSE_ERROR. SdkExceptions from the helpers pass through unchanged.
            throw new SdkException(d.a.a$g.a(133), e, ErrorCode.PARSE_ERROR);
        }
    }

    abstract String getUuidValue(@NonNull JSONObject json, @NonNull String attrName)
            throws SdkException, JSONException;

    /**
     * @return the protocol type of the message.
     */
    @NonNull
    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * @return the message version of the message.
     */
    @NonNull
    public String getMessageVersion() {
        return messageVersion;
    }

    /**
     * @return the transaction ID.
     */
    @NonNull
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @return the UUID value read by the subclass, or null if it is absent.
     */
    @Nullable
    public String getMessageCategory() {
        return messageCategory;
    }

    /**
     * @return the SDK transaction ID.
     */
    @NonNull
    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    /**
     * @return whether the message must arrive encrypted.
     */
    public abstract boolean isEncrypted();
}
