/*
 * Header segment of a signed token, kept as an encoded payload for signing.
 */
package com.adyen.threeds2.internal.crypto.signing;

import com.adyen.threeds2.internal.crypto.EncodedPayload;

public final class TokenHeader extends EncodedPayload {

    TokenHeader(final String rawEncodedString) {
        super(rawEncodedString);
    }
}
