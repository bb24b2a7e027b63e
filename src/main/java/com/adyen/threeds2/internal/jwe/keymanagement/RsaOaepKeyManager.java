/*
 * Creates a random content key and wraps it with RSA-OAEP for the recipient. deriveKey uses the
 * passed key only for its type check and returns a fresh key from KeyGenerator, so each
 * JweEncrypter gets its own content key. wrapKey then encrypts that key under the recipient's RSA
 * public key with fixed OAEP parameters. Checked JCA failures are rethrown unchecked through
 * ExceptionFactory.wrap.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

import text.encoded.StringDecoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import com.adyen.threeds2.internal.n.cipher.aes.AuthenticatedCipher;
import com.adyen.threeds2.internal.n.cipher.aes.CipherKeySpec;
import com.adyen.threeds2.internal.jwe.compact.JweHeader;
import com.adyen.threeds2.internal.crypto.keys.KeyBase;
import com.adyen.threeds2.internal.crypto.keys.RsaKey;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

final class RsaOaepKeyManager extends RsaKeyManager {
    private static final OAEPParameterSpec OAEP_PARAMS;

    static {
        StringDecoder.decode(669);
        StringDecoder.decode(670);
        // The OAEP parameters are built once per class: digest and MGF names from StringDecoder,
        // MGF1 with SHA-256, and the default empty label.
        OAEP_PARAMS = new OAEPParameterSpec(StringDecoder.decode(671),
                StringDecoder.decode(672),
                MGF1ParameterSpec.SHA256,
                PSource.PSpecified.DEFAULT);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(667);
    }

    @Override
    public CipherKeySpec deriveKey(final JweHeader header, final KeyBase key) {
        KeyBase.checkType(key, RsaKey.class);
        return generateContentKey(header.getEncryptionAlgorithm());
    }

    @Override
    public byte[] wrapKey(final CipherKeySpec cek, final RSAPublicKey keyToWrapWith) {
        try {
            final Cipher cipher = Cipher.getInstance(StringDecoder.decode(668));
            // Passing the parameters explicitly pins the OAEP digests, rather than leaving them to
            // the provider's defaults for the transformation.
            cipher.init(Cipher.WRAP_MODE, keyToWrapWith, OAEP_PARAMS);
            // wrap encrypts the content key's encoded bytes; a key too long for the RSA modulus
            // raises IllegalBlockSizeException, which is rethrown unchecked.
            return cipher.wrap(cek);
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException e) {
            throw ExceptionFactory.wrap(e);
        }
    }

    /**
     * Generates a random content key of the length the content cipher needs.
     */
    public CipherKeySpec generateContentKey(final AuthenticatedCipher contentEncryptionCipher) {
        try {
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(contentEncryptionCipher.getEncryptionAlgorithm());
            // getKeyLength is in bits, as KeyGenerator.init expects, so 256 yields a 32-byte key.
            keyGenerator.init(contentEncryptionCipher.getKeyLength());
            final SecretKey contentKey = keyGenerator.generateKey();
            return new CipherKeySpec(contentKey, contentEncryptionCipher);
        } catch (final NoSuchAlgorithmException e) {
            throw ExceptionFactory.wrap(e);
        }
    }
}
