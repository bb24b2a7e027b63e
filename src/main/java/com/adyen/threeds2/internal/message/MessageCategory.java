/*
 * Parses a response's challenge-completion value and classifies it. A value can be either the
 * one-letter wire code or the constant name.
 */
package com.adyen.threeds2.internal.message;

import com.adyen.threeds2.internal.error.SdkException;

/**
 * Challenge completion of a response: INCOMPLETE asks for (another) challenge screen, COMPLETE
 * ends the challenge.
 */
public enum MessageCategory {
    INCOMPLETE("N"),
    COMPLETE("Y");

    private final String code;

    MessageCategory(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * isTerminal is the negation of this, so every category is exactly one of challenge or
     * terminal.
     */
    public boolean isChallenge() {
        return this == INCOMPLETE;
    }

    public boolean isTerminal() {
        return !isChallenge();
    }

    public boolean isValid() {
        return true;
    }

    public static MessageCategory fromName(String name) throws SdkException {
        for (MessageCategory category : values()) {
            // Accepts the wire code or the constant name, so "Y" and "COMPLETE" both give
            // COMPLETE. Null matches neither and throws.
            if (category.code.equals(name) || category.name().equals(name)) {
                return category;
            }
        }
        // The exception carries the offending text as its message, with INVALID_FORMAT.
        throw new SdkException(name, ErrorCode.INVALID_FORMAT);
    }

    /**
     * An absent category stays null.
     */
    public static MessageCategory parse(String name) throws SdkException {
        // Use parse where the field may be absent, and fromName where it must be present.
        return name == null ? null : fromName(name);
    }
}
