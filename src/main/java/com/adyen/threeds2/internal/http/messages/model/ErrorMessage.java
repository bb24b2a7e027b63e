/*
 * Holds TYPE, the ProtocolVersion constant CHALLENGE whose code is Erro, which identifies error
 * messages. The class cannot be instantiated.
 */
package com.adyen.threeds2.internal.http.messages.model;

import com.adyen.threeds2.internal.message.ProtocolVersion;

/**
 * The error message type: a request of this type may get no answer, and a response of this type
 * skips the id checks.
 */
public final class ErrorMessage {

    public static final ProtocolVersion TYPE = ProtocolVersion.CHALLENGE;

    private ErrorMessage() {}
}
