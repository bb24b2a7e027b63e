/*
 * Holds the initialization vector segment of a compact JWE, built from freshly generated bytes or
 * parsed from encoded text.
 */
package com.adyen.threeds2.internal.jwe.compact;

import com.adyen.threeds2.internal.crypto.EncodedPayload;

public final class InitializationVector extends EncodedPayload {

    /* package */ InitializationVector(final byte[] bytes) {
        super(bytes);
    }

    /* package */ InitializationVector(final String bytes) {
        super(bytes);
    }
}
