/*
 * Named invalid-input errors. Each one becomes an SDKRuntimeException whose message is the
 * constant name, for example INVALID_LOCALE, with no cause. create and toException build an
 * identical new exception on every call.
 */
package com.adyen.threeds2.internal.error;

import com.adyen.threeds2.exception.SDKRuntimeException;

/**
 * Invalid-input errors of the SDK's public calls; each names the input that failed.
 */
public enum SdkErrors {
    INVALID_ACS_REF_NO,
    INVALID_ACS_SIGNED_CONTENT,
    INVALID_ACS_TRANS_ID,
    INVALID_ACS_URL,
    INVALID_BUNDLE,
    INVALID_LOCALE,
    INVALID_SYSTEM_NAME,
    INVALID_THREE_DS_REQUESTOR_APP_URL,
    INVALID_THREE_DS_SERVER_TRANS_ID;

    public SDKRuntimeException create() {
        return new SDKRuntimeException(name(), null);
    }

    public SDKRuntimeException toException() {
        return create();
    }
}
