/*
 * Delegates to Exceptions.fromCause, so a cipher failure becomes an SDKRuntimeException that
 * carries the cause's message and the cause itself.
 */
package com.adyen.threeds2.internal.errors.common;

import com.adyen.threeds2.exception.SDKRuntimeException;

/**
 * Wraps a failure inside the content cipher.
 */
public final class CryptoExceptions {

    private CryptoExceptions() {}

    public static SDKRuntimeException fromCause(Throwable cause) {
        return Exceptions.fromCause(cause);
    }
}
