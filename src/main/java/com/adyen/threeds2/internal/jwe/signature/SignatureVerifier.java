/*
 * Base for signature verification algorithms. Each checks a signature over the input bytes against
 * a public key and returns whether they match. The package-private constructor keeps
 * implementations in this package.
 */
package com.adyen.threeds2.internal.jwe.signature;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;

import com.adyen.threeds2.internal.n.cipher.CipherSpec;

public abstract class SignatureVerifier extends CipherSpec {
    SignatureVerifier() {}

    public abstract boolean verify(final byte[] signature,
                                   final byte[] input,
                                   final PublicKey verificationKey)
            throws InvalidKeyException, NoSuchAlgorithmException,
            SignatureException;
}
