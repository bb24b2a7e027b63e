package com.adyen.threeds2.internal.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.protocol.json.JsonUtils;
import com.adyen.threeds2.internal.protocol.model.MessageDetail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a request message with an optional detail.
 */
public final class RequestMessage extends BaseMessage {
    /**
     * Null means the serialized JSON carries no message category entry.
     */
    private final MessageDetail detail;

    /**
     * Creates a request message.
     *
     * @param tId           transaction ID
     * @param deviceInfo    device information
     * @param appId         SDK application ID
     * @param refNumber     reference number
     */
    public RequestMessage(@NonNull String tId,
                          @NonNull String deviceInfo,
                          @NonNull String appId,
                          @NonNull String refNumber) {
        // Delegates with a null detail, so toJson adds nothing beyond the base fields.
        this(tId, deviceInfo, appId, refNumber, null);
    }

    /**
     * Creates a request message.
     *
     * @param tId           transaction ID
     * @param deviceInfo    device information
     * @param appId         SDK application ID
     * @param refNumber     reference number
     * @param detail        message type detail
     */
    public RequestMessage(@NonNull String tId,
                          @NonNull String deviceInfo,
                          @NonNull String appId,
                          @NonNull String refNumber,
                          @Nullable MessageDetail detail) {
        super(ProtocolVersion.REQUEST, tId, deviceInfo, appId, refNumber);
        this.detail = detail;
    }

    /** @inheritDoc */
    @Override
    public boolean requiresEncryption() {
        // Returns true even when detail is null; it reports the message kind, not whether a detail
        // was given.
        return true;
    }

    /**
     * Serializes the request message to JSON.
     *
     * @return JSON content
     * @throws JSONException in case of JSON problems
     */
    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        // The detail code is added only when a detail exists; otherwise the base JSON is returned
        // unchanged.
        return detail != null ? JsonUtils.putMessageCategory(json, detail.getCode()) : json;
    }

    /**
     * Gets the additional detail of the request message.
     *
     * @return message detail
     */
    @Nullable
    public MessageDetail getDetail() {
        return detail;
    }
}
