/*
 * Holds the ciphertext segment of a compact JWE, built from encrypted bytes or parsed from its
 * encoded text.
 */
package com.adyen.threeds2.internal.jwe.compact;

import com.adyen.threeds2.internal.crypto.EncodedPayload;

public final class CipherText extends EncodedPayload {

    /* package */ CipherText(final byte[] bytes) {
        super(bytes);
    }

    /* package */ CipherText(String bytes) {
        super(bytes);
    }
}
