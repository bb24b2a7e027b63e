/*
 * The one unchecked exception type that the SDK's error factories build, with an optional message
 * and cause.
 */
package com.adyen.threeds2.exception;

/**
 * Unchecked failure of the 3DS2 SDK, thrown to the app for configuration and internal errors.
 */
public class SDKRuntimeException extends RuntimeException {

    public SDKRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
