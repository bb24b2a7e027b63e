/*
 * Splits one combined secret into a MAC key and an encryption key for an AuthenticatedCipher,
 * while the superclass still holds the whole combined value.
 */
package com.adyen.threeds2.internal.n.cipher.aes;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class CipherKeySpec extends SecretKeySpec {

    private final SecretKey encryptionKey;
    private final Key macKey;

    public CipherKeySpec(byte[] encoded, AuthenticatedCipher cipher) {
        super(encoded, cipher.getEncryptionAlgorithm());

        int keyLengthInBytes = encoded.length;
        // For example, 32 bytes gives a half of 16, so bytes 0 to 15 become the MAC key and bytes
        // 16 to 31 the encryption key. With an odd length such as 33, half is 16 and the
        // encryption key gets the extra byte.
        int half = keyLengthInBytes / 2;

        int firstHalfBegin = 0;
        int firstHalfEnd = half;
        int secondHalfBegin = firstHalfEnd;
        int secondHalfEnd = keyLengthInBytes;
        this.encryptionKey = new SecretKeySpec(
                Arrays.copyOfRange(encoded, secondHalfBegin, secondHalfEnd),
                cipher.getEncryptionAlgorithm());
        this.macKey = new SecretKeySpec(
                Arrays.copyOfRange(encoded, firstHalfBegin, firstHalfEnd),
                cipher.getMacAlgorithm());
    }

    public SecretKey getEncryptionKey() {
        return encryptionKey;
    }

    public Key getMacKey() {
        return macKey;
    }

    public CipherKeySpec(SecretKey key, AuthenticatedCipher cipher) {
        this(key.getEncoded(), cipher);
    }
}
