/*
 * Holds one shared instance per key management algorithm and maps a name to it by comparing
 * against each instance's getName.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

import text.encoded.StringDecoder;

/**
 * Key management algorithms, looked up by their name.
 */
public final class KeyManagers {

    public static final SymmetricKeyManager DIRECT = new DirectKeyManager();

    public static final AgreementKeyManager ECDH_ES = new EcdhEsKeyManager();

    public static final RsaKeyManager RSA_OAEP = new RsaOaepKeyManager();

    public static KeyManager byAlgorithmId(final String name) {
        if (DIRECT.getName().equals(name)) {
            return DIRECT;
        } else if (ECDH_ES.getName().equals(name)) {
            return ECDH_ES;
        } else if (RSA_OAEP.getName().equals(name)) {
            return RSA_OAEP;
        }
        // Names must match exactly, with case counting. A null or unknown name falls through to
        // this exception.
        throw new IllegalArgumentException(StringDecoder.decode(666));
    }
}
