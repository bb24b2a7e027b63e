/*
 * Maps the message type codes CReq, CRes and Erro to constants. fromCode matches case-sensitively.
 * When nothing matches, null included, it throws SdkException with INVALID_MESSAGE and the code as
 * the message.
 */
package com.adyen.threeds2.internal.message;

import com.adyen.threeds2.internal.error.SdkException;

/**
 * The message type of a protocol message: the SDK's challenge request, the ACS's challenge
 * response and the error message, which both sides may send.
 */
public enum ProtocolVersion {
    REQUEST("CReq"),
    RESPONSE("CRes"),
    CHALLENGE("Erro");

    private final String code;

    ProtocolVersion(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ProtocolVersion fromCode(String code) throws SdkException {
        for (ProtocolVersion version : values()) {
            if (version.code.equals(code)) {
                return version;
            }
        }
        throw new SdkException(code, ErrorCode.INVALID_MESSAGE);
    }
}
