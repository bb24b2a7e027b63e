/*
 * Receives one request's outcome: onResponse with the result, or onError with the SDK's
 * SdkException. CallbackTask calls exactly one of the two.
 */
package com.adyen.threeds2.internal.http;

import com.adyen.threeds2.internal.error.SdkException;

/**
 * Receives the outcome of one request sent by AsyncRequestSubmitter, on its worker thread.
 */
public interface ResponseCallback<T> {

    void onResponse(T response);

    void onError(SdkException error);
}
