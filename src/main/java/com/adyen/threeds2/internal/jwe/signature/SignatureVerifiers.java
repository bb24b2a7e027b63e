/*
 * Shares one instance of each signature verifier and picks one by exact name match.
 */
package com.adyen.threeds2.internal.jwe.signature;

import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

public final class SignatureVerifiers {

    public static final SignatureVerifier PS256 = new Ps256Verifier();

    public static final SignatureVerifier ES256 = new Es256Verifier();

    public static SignatureVerifier byAlgorithmId(final String name) {
        if (PS256.getName().equals(name)) {
            return PS256;
        } else if (ES256.getName().equals(name)) {
            return ES256;
        }
        // Unknown or null names are rejected with the factory's illegal-argument exception.
        throw ExceptionFactory.illegalArgument();
    }
}
