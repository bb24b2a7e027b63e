/*
 * Parses the screen-kind field of a response from either its number or its constant name. Any
 * unknown value throws SdkException with INVALID_FORMAT. fromName lets an absent value through as
 * null, while fromString rejects it.
 */
package com.adyen.threeds2.internal.message;

import com.adyen.threeds2.internal.error.SdkException;

/**
 * Kind of challenge screen a response carries, by its numeric code.
 */
public enum MessageType {
    DEFAULT(1),
    ITEMS_A(2),
    ITEMS_B(3),
    FIELDS(4),
    CHALLENGE_RESULT(5);

    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Example: 4 gives FIELDS, while 0 or 6 throws with "0" or "6" as the message.
     */
    public static MessageType fromCode(int code) throws SdkException {
        for (MessageType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new SdkException(String.valueOf(code), ErrorCode.INVALID_FORMAT);
    }

    /**
     * Accepts the name or the numeric code as text; an absent value stays null.
     */
    public static MessageType fromName(String name) throws SdkException {
        if (name == null) {
            return null;
        }
        for (MessageType type : values()) {
            // Either "FIELDS" or "4" yields FIELDS. A padded text such as " 4" matches nothing and
            // throws.
            if (type.name().equals(name) || String.valueOf(type.code).equals(name)) {
                return type;
            }
        }
        throw new SdkException(name, ErrorCode.INVALID_FORMAT);
    }

    public static MessageType fromString(String value) throws SdkException {
        // Unlike fromName, an absent value is an error here.
        if (value == null) {
            throw new SdkException(null, ErrorCode.INVALID_FORMAT);
        }
        return fromName(value);
    }
}
