/*
 * A checked exception that a device-info provider throws when it cannot produce its value. It
 * carries an ErrorCode, and that code's string is also the exception message.
 */
package com.adyen.threeds2.internal.device;

/**
 * Thrown by a device-info collector when its value can't be read; the error code is reported in
 * the device data in place of the value.
 */
public final class SdkException extends Exception {

    /**
     * Device-info error codes (EMV 3DS SDK device information: RE01..RE04).
     */
    public enum ErrorCode {
        EXCLUDED("RE01"),
        UNSUPPORTED("RE02"),
        PERMISSION_DENIED("RE03"),
        NOT_AVAILABLE("RE04"),
        /**
         * Shares the code RE04 with NOT_AVAILABLE, so both constants print the same code.
         */
        UNAVAILABLE("RE04");

        private final String code;

        ErrorCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * Returns the code, so string concatenation prints, for example, RE03 and not the constant
         * name.
         */
        @Override
        public String toString() {
            return code;
        }
    }

    private final ErrorCode errorCode;

    public SdkException(ErrorCode errorCode, Throwable cause) {
        // The message is the code, for example RE01 for EXCLUDED. errorCode must not be null, or
        // getCode throws a NullPointerException.
        super(errorCode.getCode(), cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
