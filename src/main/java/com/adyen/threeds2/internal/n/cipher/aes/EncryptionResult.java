/*
 * Holds the ciphertext and MAC produced by AuthenticatedCipher.encrypt.
 */
package com.adyen.threeds2.internal.n.cipher.aes;

import java.util.Arrays;

public final class EncryptionResult {
    private final byte[] mac;
    private final byte[] ciphertext;

    /**
     * Copies the arrays, so later changes to the caller's buffers do not alter the stored result.
     * A null ciphertext or MAC is stored as null.
     */
    EncryptionResult(byte[] iv, byte[] ciphertext, byte[] mac) {
        if (iv != null) {
            Arrays.copyOf(iv, iv.length);
        }
        this.ciphertext = ciphertext != null ? Arrays.copyOf(ciphertext, ciphertext.length) : null;
        this.mac = mac != null ? Arrays.copyOf(mac, mac.length) : null;
    }
    
    /**
     * Each call returns a fresh copy, so callers cannot change the stored bytes.
     */
    public byte[] getCiphertext() {
        return Arrays.copyOf(ciphertext, ciphertext.length);
    }

    /**
     * Returns a copy of the MAC.
     */
    public byte[] getMac() {
        return Arrays.copyOf(mac, mac.length);
    }
}
