/*
 * Builds an outgoing challenge-version message that adds the four parts of an error code and
 * optional extra data to the base fields, and is sent as plain JSON rather than encrypted.
 */
package com.adyen.threeds2.internal.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a request message carrying an error code and additional data.
 */
public class ChallengeRequest extends BaseMessage {
    private final ErrorCode errorCode;
    private final String sdkData;

    public ChallengeRequest(@NonNull String tId,
                            @NonNull String deviceInfo,
                            @NonNull String appId,
                            @NonNull String refNumber,
                            @NonNull ErrorCode errorCode,
                            @Nullable String sdkData) {
        super(ProtocolVersion.CHALLENGE, tId, deviceInfo, appId, refNumber);
        this.errorCode = errorCode;
        this.sdkData = sdkData;
    }

    /** @inheritDoc */
    @Override
    public boolean requiresEncryption() {
        return false;
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        // The base fields go in first, and the five keys below are added to the same object.
        JSONObject json = super.toJson();

        json.put(d.a.a$g.a(88), errorCode.getCode());
        json.put(d.a.a$g.a(89), errorCode.getDescription());
        json.put(d.a.a$g.a(90), errorCode.getDetail());
        json.put(d.a.a$g.a(91), errorCode.getInfo());
        // When sdkData is null, JSONObject.put removes the key, so it is absent from the output
        // rather than written as null.
        json.put(d.a.a$g.a(92), sdkData);

        return json;
    }
}
