package com.adyen.threeds2.internal.n.cipher.aes;

import com.adyen.threeds2.internal.n.cipher.CipherSpec;
import com.adyen.threeds2.internal.errors.common.CryptoExceptions;
import com.adyen.threeds2.internal.util.JsonUtils;

import text.codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AuthenticatedCipher specifies the configuration of an
 * Authenticated Encryption with Associated Data (AEAD) cipher: the payload is encrypted
 * and a MAC is computed over the Additional Authenticated Data, the IV and the ciphertext.
 */
public abstract class AuthenticatedCipher extends CipherSpec {

    AuthenticatedCipher() { }

    /**
     * Encodes the number of bits in the given number of octets as a big-endian 64-bit number,
     * as appended to the MAC input.
     */
    private byte[] toBigEndianLength(int length) {
        // The multiplication is done in int before widening, so a length of 2^28 bytes or more
        // overflows; for 20 bytes it yields 160, stored as 00 00 00 00 00 00 00 A0.
        return java.nio.ByteBuffer.allocate(8).putLong(length * 8).array();
    }

    private byte[] crypt(CipherKeySpec key, int opmode, byte[] iv, byte[] input)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKey encryptionKey = key.getEncryptionKey();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance(getCipherTransformation());
        // A new Cipher is created on every call, so instances of this class share no cipher state.
        cipher.init(opmode, encryptionKey, ivSpec, new SecureRandom());

        return cipher.doFinal(input);
    }

    private byte[] buildMacInput(byte[] aad, byte[] iv, byte[] ciphertext) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            // The MAC covers the encoded AAD, and its length field uses the encoded length, so the
            // encoding must be the same on both sides.
            byte[] encodedAad = JsonUtils.createWithCharset(Charset.forName(StringDecoder.decode(658))).encodeBytes(aad);
            byteArrayOutputStream.write(encodedAad);
            byteArrayOutputStream.write(iv);
            byteArrayOutputStream.write(ciphertext);
            // Order is fixed: AAD, IV, ciphertext, then the AAD bit length. Changing it breaks
            // verification of anything already produced.
            byteArrayOutputStream.write(toBigEndianLength(encodedAad.length));
        } catch (IOException e) {
            throw CryptoExceptions.fromCause(e);
        }
        return byteArrayOutputStream.toByteArray();
    }

    private byte[] computeMac(CipherKeySpec key, byte[] iv, byte[] aad,
                              byte[] ciphertext) throws InvalidKeyException, NoSuchAlgorithmException {

        byte[] macInput = buildMacInput(aad, iv, ciphertext);
        Mac hmac = Mac.getInstance(getMacAlgorithm());
        hmac.init(key.getMacKey());
        hmac.update(macInput);
        // Keeps the first getMacLength() bytes, for example 16 of a longer HMAC output.
        return Arrays.copyOf(hmac.doFinal(), getMacLength());
    }

    public final EncryptionResult encrypt(
            final CipherKeySpec key, byte[] iv, byte[] payload,
            byte[] aad) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Encrypt-then-MAC: the MAC is taken over the ciphertext, not the plaintext.
        byte[] ciphertext = crypt(key, Cipher.ENCRYPT_MODE, iv, payload);
        byte[] mac = computeMac(key, iv, aad, ciphertext);
        return new EncryptionResult(iv, ciphertext, mac);
    }

    public final byte[] decrypt(
            final CipherKeySpec key, byte[] iv, byte[] ciphertext,
            byte[] aad, byte[] mac) throws GeneralSecurityException {
        // The MAC is checked before any decryption, so tampered ciphertext is never passed to the
        // cipher.
        byte[] expectedMac = computeMac(key, iv, aad, ciphertext);

        // A MAC of a different length, or a null one, fails this check.
        if (mac == null || !MessageDigest.isEqual(mac, expectedMac)) {
            throw new GeneralSecurityException(StringDecoder.decode(657));
        }

        return crypt(key, Cipher.DECRYPT_MODE, iv, ciphertext);
    }

    /**
     * Generates a random IV for this cipher.
     */
    public final byte[] generateIv() {
        byte[] iv = new byte[getIvLength()];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    // The algorithm used to encrypt data.
    public abstract String getEncryptionAlgorithm();

    /**
     * The length of the secret key in bits.
     */
    public abstract int getKeyLength();

    /**
     * The full cipher transformation specifying the mode, padding, etc.
     */
    public abstract String getCipherTransformation();

    /**
     * The expected length in bytes of the initialization vector for this cipher.
     */
    public abstract int getIvLength();

    /**
     * The algorithm used to verify message integrity.
     */
    public abstract String getMacAlgorithm();

    /**
     * The length of the generated MAC in bytes.
     */
    public abstract int getMacLength();
}
