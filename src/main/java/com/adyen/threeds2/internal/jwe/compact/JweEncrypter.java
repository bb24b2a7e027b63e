/*
 * Encrypts payloads into compact JWEs, and decrypts them, under one content key fixed at
 * construction. The constructor asks the header's key manager to derive that key from the caller's
 * key. For RSA key managers it also wraps the key with the caller key's public part, and the
 * result becomes the encrypted-key segment. encrypt draws a fresh IV on each call and
 * authenticates the header bytes. decrypt reuses the stored content key but reads the IV,
 * ciphertext, tag and header bytes from the incoming message.
 */
package com.adyen.threeds2.internal.jwe.compact;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

import com.adyen.threeds2.internal.n.cipher.aes.AuthenticatedCipher;
import com.adyen.threeds2.internal.n.cipher.aes.CipherKeySpec;
import com.adyen.threeds2.internal.n.cipher.aes.EncryptionResult;
import com.adyen.threeds2.internal.jwe.keymanagement.KeyManager;
import com.adyen.threeds2.internal.jwe.keymanagement.RsaKeyManager;
import com.adyen.threeds2.internal.crypto.keys.KeyBase;
import com.adyen.threeds2.internal.crypto.keys.RsaKey;

public final class JweEncrypter {
    private final JweHeader header;
    private final CipherKeySpec contentKey;
    private final EncryptedKey encryptedKey;

    public JweEncrypter(final JweHeader header, final KeyBase myPrivateKey) throws JSONException {
        final KeyManager keyManager = header.getKeyManager();
        this.header = header;
        this.contentKey = keyManager.deriveKey(header, myPrivateKey);
        // The content key has to be set on the line above first, because encryptKey wraps the
        // contentKey field.
        this.encryptedKey = this.encryptKey(keyManager, myPrivateKey);
    }

    private EncryptedKey encryptKey(final KeyManager keyManager, final KeyBase key) {
        final byte[] encryptedKeyBytes;
        if (keyManager instanceof RsaKeyManager) {
            // The key's type is checked before it is cast to RsaKey on the next line.
            KeyBase.checkType(key, RsaKey.class);
            final RsaKeyManager rsaKeyManager = (RsaKeyManager) keyManager;
            final RSAPublicKey keyToWrapWith = ((RsaKey) key).getPublicKey();
            encryptedKeyBytes = rsaKeyManager.wrapKey(contentKey, keyToWrapWith);
        } else {
            encryptedKeyBytes = null; // only RSA key managers wrap the content key
        }
        // For managers that do not wrap, the null becomes an empty byte array inside EncryptedKey,
        // so the serialized JWE still has an encrypted-key segment.
        return new EncryptedKey(encryptedKeyBytes);
    }

    public CompactJwe encrypt(final byte[] plainTextPayload) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        final AuthenticatedCipher contentEncryptionCipher = this.header.getEncryptionAlgorithm();
        // A new IV on every call keeps repeated encryptions under the same content key from
        // reusing an IV.
        final byte[] iv = contentEncryptionCipher.generateIv();
        // The header bytes are authenticated but not encrypted. The receiver must pass the same
        // bytes, or the tag check fails.
        final byte[] authenticatedData = this.header.getBytes();
        final EncryptionResult result = contentEncryptionCipher.encrypt(contentKey, iv, plainTextPayload, authenticatedData);

        return new CompactJwe(
                this.header,
                this.encryptedKey,
                new InitializationVector(iv),
                new CipherText(result.getCiphertext()),
                new AuthenticationTag(result.getMac()));
    }

    /**
     * Decrypts the content of the given JWE with this encrypter's content key.
     */
    public byte[] decrypt(final CompactJwe jwe) throws GeneralSecurityException {
        // The cipher and the key come from this encrypter's own header. The incoming header
        // contributes only its bytes, as authenticated data.
        final AuthenticatedCipher contentEncryptionCipher = this.header.getEncryptionAlgorithm();
        final byte[] authenticatedData = jwe.getHeader().getBytes();
        final byte[] iv = jwe.getIv().getBytes();
        final byte[] ciphertext = jwe.getCipherText().getBytes();
        final byte[] macToCheck = jwe.getAuthTag().getBytes();

        // The tag read from the message is passed along, to be checked against the ciphertext and
        // the header bytes.
        return contentEncryptionCipher.decrypt(contentKey, iv, ciphertext, authenticatedData, macToCheck);
    }
}
