/*
 * Signature segment of a signed token, whose bytes SignedToken.verify checks.
 */
package com.adyen.threeds2.internal.crypto.signing;

import com.adyen.threeds2.internal.crypto.EncodedPayload;

public final class TokenSignature extends EncodedPayload {

    TokenSignature(final String rawEncodedString) {
        super(rawEncodedString);
    }
}
