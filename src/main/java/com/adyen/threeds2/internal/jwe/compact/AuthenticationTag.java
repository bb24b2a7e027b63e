/*
 * Wraps the authentication tag segment of a compact JWE, built either from raw tag bytes or from
 * its encoded text.
 */
package com.adyen.threeds2.internal.jwe.compact;

import com.adyen.threeds2.internal.crypto.EncodedPayload;

public final class AuthenticationTag extends EncodedPayload {
    /* package */ AuthenticationTag(final byte[] bytes) {
        super(bytes);
    }

    /* package */ AuthenticationTag(final String bytes) {
        super(bytes);
    }
}
