/*
 * Holds the encrypted key segment of a compact JWE. A null input becomes an empty array or a fixed
 * fallback string, so key managers that wrap nothing still yield a segment.
 */
package com.adyen.threeds2.internal.jwe.compact;

import text.encoded.StringDecoder;

import com.adyen.threeds2.internal.crypto.EncodedPayload;

public final class EncryptedKey extends EncodedPayload {
    /* package */ EncryptedKey(final byte[] bytes) {
        super(bytes == null ? new byte[0] : bytes);
    }

    /* package */ EncryptedKey(final String bytes) {
        super(bytes == null ? StringDecoder.decode(681) : bytes);
    }
}
