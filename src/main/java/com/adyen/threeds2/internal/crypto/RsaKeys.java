package com.adyen.threeds2.internal.crypto;

import androidx.annotation.NonNull;

import encoded.strings.StringDecoder;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

/**
 * RSA Public-Private key helper class
 *
 * @suppress
 */
public final class RsaKeys {

    static {
        // The result is discarded; the call runs only at class initialisation.
        StringDecoder.decode(777);
    }

    /**
     * Create an RSA public key
     *
     * @param modulus the key modulus (typically 'n')
     * @param exponent the key exponent (typically 'e')
     * @return An {@code RSAPublicKey} instance.
     */
    @NonNull
    public static RSAPublicKey createPublicKey(@NonNull BigInteger modulus, @NonNull BigInteger exponent) {
        final KeyFactory keyFactory;
        try {
            // A new KeyFactory is looked up on every call, and no instance is cached or shared.
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(774));
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }

        try {
            // No size or value check is done here. Invalid modulus or exponent values are reported
            // by the key factory and rethrown in wrapped form.
            return (RSAPublicKey) keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }

    /**
     * Create an RSA private key.
     *
     * @param modulus the private key modulus (typically 'n')
     * @param exponent the private key exponent (typically 'd')
     * @return An {@code RSAPrivateKey} instance.
     */
    @NonNull
    public static RSAPrivateKey createPrivateKey(@NonNull BigInteger modulus, @NonNull BigInteger exponent) {
        final KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(775));
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }

        try {
            // Builds the key from the modulus and private exponent only, without any CRT
            // parameters.
            return (RSAPrivateKey) keyFactory.generatePrivate(new RSAPrivateKeySpec(modulus, exponent));
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }
}
