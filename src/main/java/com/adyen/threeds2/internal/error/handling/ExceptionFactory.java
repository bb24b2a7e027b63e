/*
 * Static factory for the unchecked exceptions of the crypto and key code. Every call returns a new
 * SDKRuntimeException for the caller to throw.
 */
package com.adyen.threeds2.internal.error.handling;

import com.adyen.threeds2.exception.SDKRuntimeException;

/**
 * Builds the unchecked SDK exceptions thrown by the crypto and key code.
 */
public final class ExceptionFactory {

    private ExceptionFactory() {}

    public static SDKRuntimeException wrap(Throwable cause) {
        // Copies the cause's message, so cause must not be null.
        return new SDKRuntimeException(cause.getMessage(), cause);
    }

    public static SDKRuntimeException create() {
        return new SDKRuntimeException(null, null);
    }

    public static SDKRuntimeException illegalArgument() {
        // Has no message, so the kind of failure is kept only in the cause's type, here
        // IllegalArgumentException.
        return new SDKRuntimeException(null, new IllegalArgumentException());
    }

    public static SDKRuntimeException unexpectedNull() {
        return new SDKRuntimeException(null, new NullPointerException());
    }
}
