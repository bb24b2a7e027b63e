/*
 * Uses a shared symmetric key directly as the content key, cut to the length the content cipher
 * needs. Nothing is wrapped, so the JWE carries an empty encrypted-key segment.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

import text.encoded.StringDecoder;

import java.util.Arrays;

import com.adyen.threeds2.internal.n.cipher.aes.AuthenticatedCipher;
import com.adyen.threeds2.internal.n.cipher.aes.CipherKeySpec;
import com.adyen.threeds2.internal.jwe.compact.JweHeader;
import com.adyen.threeds2.internal.crypto.keys.KeyBase;
import com.adyen.threeds2.internal.crypto.keys.OctetKey;

final class DirectKeyManager extends SymmetricKeyManager {
    static {
        StringDecoder.decode(661);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(660);
    }

    @Override
    public CipherKeySpec deriveKey(final JweHeader header, final KeyBase key) {
        // Only octet keys are accepted, and their raw bytes are passed to createKey.
        KeyBase.checkType(key, OctetKey.class);
        return createKey(header.getEncryptionAlgorithm(), ((OctetKey) key).getKeyBytes());
    }

    /**
     * Uses the leading bytes of the shared key, as many as the content cipher's key length needs.
     */
    public CipherKeySpec createKey(final AuthenticatedCipher mainContentCipher, final byte[] masterKey) {
        // getKeyLength is in bits, so a 256-bit cipher takes the first 32 bytes. A master key
        // shorter than that is padded with zero bytes by copyOfRange.
        final byte[] keyBytes = Arrays.copyOfRange(masterKey, 0, mainContentCipher.getKeyLength() / 8);
        return new CipherKeySpec(keyBytes, mainContentCipher);
    }
}
