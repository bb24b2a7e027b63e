package com.adyen.threeds2.internal.message;

import com.adyen.threeds2.internal.error.SdkException;

/**
 * Transaction status of a response: CHALLENGE asks for (another) challenge screen, the others end
 * the challenge with that status.
 */
public enum MessageCategory {
    CHALLENGE("C"),
    AUTHENTICATED("Y"),
    NOT_AUTHENTICATED("N"),
    UNAVAILABLE("U"),
    ATTEMPTED("A"),
    REJECTED("R");

    private final String code;

    MessageCategory(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isChallenge() {
        return this == CHALLENGE;
    }

    public boolean isTerminal() {
        return !isChallenge();
    }

    public boolean isValid() {
        return true;
    }

    public static MessageCategory fromName(String name) throws SdkException {
        for (MessageCategory category : values()) {
            if (category.code.equals(name) || category.name().equals(name)) {
                return category;
            }
        }
        throw new SdkException(name, ErrorCode.INVALID_FORMAT);
    }

    /**
     * An absent category stays null.
     */
    public static MessageCategory parse(String name) throws SdkException {
        return name == null ? null : fromName(name);
    }
}
