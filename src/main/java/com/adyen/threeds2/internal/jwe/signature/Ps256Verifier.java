/*
 * Verifies a signature over the input with a public key, using a JCA Signature from
 * SecurityProvider.INSTANCE. Unlike the ECDSA verifier, it passes the signature bytes to the check
 * unchanged.
 */
package com.adyen.threeds2.internal.jwe.signature;

import text.encoded.StringDecoder;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import com.adyen.threeds2.internal.crypto.SecurityProvider;

final class Ps256Verifier extends SignatureVerifier {
    static {
        StringDecoder.decode(679);
        StringDecoder.decode(680);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(677);
    }

    private Signature newSignature() throws NoSuchAlgorithmException {
        // The algorithm is requested from this specific provider, not from whichever installed
        // provider first supports the name.
        return Signature.getInstance(StringDecoder.decode(678), SecurityProvider.INSTANCE);
    }

    @Override
    public boolean verify(final byte[] signature,
                          final byte[] input,
                          final PublicKey verificationKey)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        final Signature sign = this.newSignature();
        sign.initVerify(verificationKey);
        sign.update(input);
        return sign.verify(signature);
    }
}
