package com.adyen.threeds2.internal.error;

import com.adyen.threeds2.internal.message.ErrorCode;

import text.codec.StringDecoder;

/**
 * Signals that an error has occurred during the operation of the methods of the SDK. The exception carries the
 * {@link ErrorCode} that describes the error.
 */
public final class SdkException extends Exception {

    private final ErrorCode errorCode;

    public SdkException(String message, ErrorCode errorCode) {
        super(message);

        this.errorCode = errorCode;
    }

    /**
     * Returns the {@link ErrorCode}.
     *
     * @return the {@link ErrorCode}.
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * Returns this exception's message, followed by its cause's message if there is a cause.
     *
     * @return the exception's message combined with its cause's message.
     */
    public String getFullMessage() {
        String msg = getMessage();
        // Uses the superclass cause directly, so a cause set through the three-argument
        // constructor is included; with no cause only a fixed suffix is appended.
        Throwable cause = super.getCause();

        return msg + (cause != null ?
                StringDecoder.decode(647) + cause.getMessage() : StringDecoder.decode(648));
    }
    /**
     * Keeps the underlying failure as the cause so getFullMessage can report its message alongside
     * this one.
     */
    public SdkException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
