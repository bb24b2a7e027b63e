/*
 * Parses a challenge-type response. After the base fields it requires five non-blank string
 * attributes and keeps three of them, and it treats the subclass UUID attribute as optional.
 */
package com.adyen.threeds2.internal.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.threeds2.internal.error.SdkException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines a response message with ACS details.
 */
public class ChallengeResponse extends BaseResponseMessage {
    private final String acsUrl;
    private final String acsReferenceNumber;
    private final String acsTransactionId;

    ChallengeResponse(@NonNull JSONObject json) throws SdkException {
        super(json);

        try {
            acsUrl = getString(json, d.a.a$g.a(93));
            // This read and the last one in this block keep no value; they only make parsing fail
            // when the attribute is missing or blank.
            getString(json, d.a.a$g.a(94));
            acsReferenceNumber = getString(json, d.a.a$g.a(95));
            acsTransactionId = getString(json, d.a.a$g.a(96));
            getString(json, d.a.a$g.a(97));
        } catch (JSONException e) {
            throw new SdkException(d.a.a$g.a(98), e, ErrorCode.PARSE_ERROR);
        }
    }

    @Nullable
    @Override
    String getUuidValue(@NonNull JSONObject json, @NonNull String attrName) throws SdkException {
        // An absent attribute yields null, which getMessageCategory then returns. A present value
        // must still be a canonical UUID.
        return getOptionalUuid(json, attrName);
    }

    @NonNull
    public String getAcsUrl() {
        return acsUrl;
    }

    @NonNull
    public String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }

    @NonNull
    public String getAcsTransactionId() {
        return acsTransactionId;
    }

    /** @inheritDoc */
    @Override
    public boolean isEncrypted() {
        return false;
    }
}
