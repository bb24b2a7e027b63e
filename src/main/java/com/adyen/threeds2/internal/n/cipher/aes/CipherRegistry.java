package com.adyen.threeds2.internal.n.cipher.aes;

import text.codec.StringDecoder;

/**
 * Provides the AuthenticatedCipher supported by the SDK, looked up by name.
 */
public final class CipherRegistry {
    /**
     * Only one cipher exists, so every lookup compares against this single instance.
     */
    public static final AuthenticatedCipher INSTANCE = new DefaultAuthenticatedCipher();

    public static AuthenticatedCipher forName(String name) {
        AuthenticatedCipher cipher = INSTANCE;
        if(cipher.getName().equals(name)) {
            return cipher;
        }
        // Any name other than the default cipher's name is rejected, including null.
        throw new IllegalArgumentException(StringDecoder.decode(659));
    }
}
