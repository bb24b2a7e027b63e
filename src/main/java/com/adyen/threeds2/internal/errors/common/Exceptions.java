/*
 * Static builders of SDKRuntimeException. fromCause and wrap copy the cause's message and keep the
 * cause. create sets neither a message nor a cause. unsupported records an
 * UnsupportedOperationException as the cause.
 */
package com.adyen.threeds2.internal.errors.common;

import com.adyen.threeds2.exception.SDKRuntimeException;

/**
 * Builds the unchecked SDK exceptions thrown by the configuration and device-info code.
 */
public final class Exceptions {

    private Exceptions() {}

    public static SDKRuntimeException create() {
        return new SDKRuntimeException(null, null);
    }

    public static SDKRuntimeException fromCause(Throwable cause) {
        // cause must be non-null, because its message is read first.
        return new SDKRuntimeException(cause.getMessage(), cause);
    }

    public static SDKRuntimeException wrap(Throwable cause) {
        return fromCause(cause);
    }

    public static SDKRuntimeException unsupported() {
        return new SDKRuntimeException(null, new UnsupportedOperationException());
    }
}
