/*
 * Holds the six values a challenge needs and exposes them through the ChallengeData getters. The
 * constructor runs Validation.requireNotEmpty on every argument, each tied to its own SdkErrors
 * code, before assigning any field; the fields are final and each getter returns its field
 * unchanged.
 */
package com.adyen.threeds2.internal.sdkdata;

import com.adyen.threeds2.internal.util.Validation;
import com.adyen.threeds2.internal.error.SdkErrors;

import sdk.api.challenge.ChallengeData;

/**
 * 3DS2 ChallengeParameters helper class.
 *
 * @suppress
 */
public final class ChallengeParameters implements ChallengeData {
    /**
     * Assigned only in the constructor, after all six checks; none is reassigned afterwards.
     */
    private final String acsTransId;
    private final String acsRefNo;
    private final String threeDSServerTransId;
    private final String acsUrl;
    private final String threeDSRequestorAppURL;
    private final String acsSignedContent;

    public ChallengeParameters(final String acsTransId,
                               final String acsRefNo,
                               final String threeDSServerTransId,
                               final String acsUrl,
                               final String _3DSRequestorAppURL,
                               final String acsSignedContent) {

        // Checks run in parameter order, so when several arguments are empty, the first failing
        // check decides which SdkErrors code is used.
        Validation.requireNotEmpty(acsTransId, SdkErrors.INVALID_ACS_TRANS_ID);
        Validation.requireNotEmpty(acsRefNo, SdkErrors.INVALID_ACS_REF_NO);
        Validation.requireNotEmpty(threeDSServerTransId, SdkErrors.INVALID_THREE_DS_SERVER_TRANS_ID);
        Validation.requireNotEmpty(acsUrl, SdkErrors.INVALID_ACS_URL);
        Validation.requireNotEmpty(_3DSRequestorAppURL, SdkErrors.INVALID_THREE_DS_REQUESTOR_APP_URL);
        Validation.requireNotEmpty(acsSignedContent, SdkErrors.INVALID_ACS_SIGNED_CONTENT);

        this.acsTransId = acsTransId;
        this.acsRefNo = acsRefNo;
        this.threeDSServerTransId = threeDSServerTransId;
        this.acsUrl = acsUrl;
        // The _3DSRequestorAppURL parameter is stored under threeDSRequestorAppURL and returned by
        // getThreeDSRequestorAppUrl.
        this.threeDSRequestorAppURL = _3DSRequestorAppURL;
        this.acsSignedContent = acsSignedContent;
    }

    @Override
    public String getThreeDSRequestorAppUrl() {
        return threeDSRequestorAppURL;
    }

    @Override
    public String getAcsTransactionId() {
        return acsTransId;
    }

    @Override
    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    @Override
    public String getAcsRefNumber() {
        return acsRefNo;
    }

    @Override
    public String getAcsUrl() {
        return acsUrl;
    }

    @Override
    public String getThreeDSServerTransactionId() {
        return threeDSServerTransId;
    }
}
