/*
 * Represents a compact JWE as its five segments: header, encrypted key, initialization vector,
 * ciphertext and authentication tag. parse splits a serialized string into pieces and builds each
 * segment from its encoded text. serialize encodes each segment and joins them through a format
 * pattern. Instances never change after construction, and JweEncrypter.encrypt uses the
 * package-private constructor to assemble a freshly encrypted message.
 */
package com.adyen.threeds2.internal.jwe.compact;

import text.encoded.StringDecoder;

import java.util.Locale;

import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

public final class CompactJwe {
    private final JweHeader header;
    private final EncryptedKey encryptedKey;
    private final InitializationVector iv;
    private final CipherText cipherText;
    private final AuthenticationTag authTag;

    static {
        StringDecoder.decode(688);
    }

    CompactJwe(final JweHeader header,
                  final EncryptedKey encryptedKey,
                  final InitializationVector iv,
                  final CipherText cipherText,
                  final AuthenticationTag authTag) {
        this.header = header;
        this.encryptedKey = encryptedKey;
        this.iv = iv;
        this.cipherText = cipherText;
        this.authTag = authTag;
    }

    public static CompactJwe parse(final String compactJwe) {
        final String[] encodedParts = compactJwe.split(StringDecoder.decode(686));
        // Any count other than five is rejected before a segment is decoded. String.split drops
        // trailing empty strings, so a message whose last segment is empty also yields fewer than
        // five pieces and fails here.
        if (encodedParts.length != 5) {
            throw ExceptionFactory.illegalArgument();
        }
        final JweHeader header = new JweHeader(encodedParts[0]);
        final EncryptedKey encryptedKey = new EncryptedKey(encodedParts[1]);
        final InitializationVector iv = new InitializationVector(encodedParts[2]);
        final CipherText cipherText = new CipherText(encodedParts[3]);
        final AuthenticationTag authTag = new AuthenticationTag(encodedParts[4]);

        return new CompactJwe(header, encryptedKey, iv, cipherText, authTag);
    }

    public JweHeader getHeader() { return this.header; }

    public InitializationVector getIv() { return this.iv; }

    public CipherText getCipherText() {
        return cipherText;
    }

    public AuthenticationTag getAuthTag() { return this.authTag; }

    /**
     * The arguments follow the same order in which parse reads the pieces back, so header, key,
     * IV, ciphertext and tag keep their positions across a round trip.
     */
    public String serialize() {
        return String.format(Locale.US, StringDecoder.decode(687),
                this.header.encode(),
                this.encryptedKey.encode(),
                this.iv.encode(),
                this.cipherText.encode(),
                this.authTag.encode());
    }
}
