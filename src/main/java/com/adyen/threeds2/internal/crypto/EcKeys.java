package com.adyen.threeds2.internal.crypto;

import androidx.annotation.NonNull;

import encoded.strings.StringDecoder;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import javax.crypto.KeyAgreement;

import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

/**
 * EC Public-Private key helper class
 *
 * @suppress
 */
public final class EcKeys {

    static {
        // The results are discarded; the calls run only at class initialisation.
        StringDecoder.decode(749);
        StringDecoder.decode(750);
    }

    /**
     * Generate a KeyPair over a specific {@code ECParameterSpec}
     *
     * @param ecParameterSpec {@code ECParameterSpec}
     * @return Generated {@code KeyPair} instance.
     */
    @NonNull
    public static KeyPair generateKeyPair(@NonNull final EcCurves ecParameterSpec) {

        try {
            final KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(StringDecoder.decode(747));
            // A fresh SecureRandom is used for each key pair, so every call yields a new,
            // independent pair.
            keyPairGen.initialize(ecParameterSpec.getParameterSpec(), new SecureRandom());
            return keyPairGen.generateKeyPair();
        }
        catch (GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }

    /**
     * Create an EC private key
     *
     * @param ecParameterSpec {@code ECParameterSpec} for the key
     * @param s Private component (i.e. s) of the key.
     * @return {@code ECPrivateKey} instance.
     */
    @NonNull
    public static ECPrivateKey createPrivateKey(@NonNull final EcCurves ecParameterSpec,
                                                @NonNull final BigInteger s) {
        final KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(746));
        }
        catch (final GeneralSecurityException ex) {
            // Every checked security exception is rethrown in wrapped, unchecked form, so callers
            // never handle GeneralSecurityException.
            throw ExceptionFactory.wrap(ex);
        }

        // The scalar s is passed through as given. Any range check against the curve order is left
        // to the key factory, whose failure is wrapped below.
        final ECPrivateKeySpec keySpec = new ECPrivateKeySpec(s, ecParameterSpec.getParameterSpec());
        try {
            return (ECPrivateKey)keyFactory.generatePrivate(keySpec);
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }

    /**
     * Create an EC public key.
     *
     * @param ecParameterSpec {@code ECParameterSpec} for the key
     * @param x Public component of the key.
     * @param y Public component of the key.
     * @return {@code ECPublicKey} instance.
     */
    @NonNull
    public static ECPublicKey createPublicKey(@NonNull final EcCurves ecParameterSpec,
                                              @NonNull final BigInteger x,
                                              @NonNull final BigInteger y) {

        final KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(745));
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }

        // The point is built from the raw coordinates. Whether it lies on the curve is decided by
        // generatePublic, and a rejection surfaces as a wrapped exception.
        final ECPoint ecPoint = new ECPoint(x, y);

        final ECPublicKeySpec keySpec = new ECPublicKeySpec(ecPoint, ecParameterSpec.getParameterSpec());
        try {
            return (ECPublicKey)keyFactory.generatePublic(keySpec);
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }

    /**
     * Compute a shared secret for a shared (EC) cipher.
     *
     * @param _public Public key of one party
     * @param _private Private key of the other party/
     * @return Shared secret.
     */
    @NonNull
    public static byte[] deriveSecret(@NonNull ECPublicKey _public, @NonNull ECPrivateKey _private) {

        try {
            final KeyAgreement keyAgreement = KeyAgreement.getInstance(StringDecoder.decode(748));
            // Initialising with the private key must come before doPhase. The single phase is
            // marked as final because this is a two-party agreement with no further keys.
            keyAgreement.init(_private);
            // Token "true" to signify final phase
            keyAgreement.doPhase(_public, true);
            // Returns the raw shared secret. It is meant to be fed through ConcatKdf.deriveKey
            // before any use as a key.
            return keyAgreement.generateSecret();
        }
        catch (final GeneralSecurityException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }
}
