/*
 * Protocol error codes, each holding its numeric code as text. Several constants share a code:
 * INVALID_FORMAT and PARSE_ERROR are both 203, and INVALID_MESSAGE and INVALID_RESPONSE are both
 * 101.
 */
package com.adyen.threeds2.internal.message;

/**
 * Protocol error codes (EMV 3DS error message codes) that the SDK reports and sends in its error
 * message.
 */
public enum ErrorCode {
    INVALID_MESSAGE("101"),
    UNSUPPORTED_VERSION("102"),
    MISSING_FIELD("201"),
    NOT_ALLOWED("202"),
    INVALID_FORMAT("203"),
    PARSE_ERROR("203"),
    MISMATCH("301"),
    INVALID_DATA("302"),
    INVALID_RESPONSE("101"),
    TIMEOUT("402"),
    IO_ERROR("405");

    private final String code;

    ErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The description and the detail are both the constant name, while getInfo repeats the numeric
     * code.
     */
    public String getDescription() {
        return name();
    }

    public String getDetail() {
        return name();
    }

    public String getInfo() {
        return code;
    }
}
