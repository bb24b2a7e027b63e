/*
 * Supplies the fixed parameters that AuthenticatedCipher uses for encryption, the MAC and IV
 * generation. CipherRegistry exposes one instance of it and matches requested names against
 * getName.
 */
package com.adyen.threeds2.internal.n.cipher.aes;

import text.codec.StringDecoder;

/**
 * The authenticated cipher supported by the SDK, using a 256-bit key and 16-byte IV and MAC.
 */
class DefaultAuthenticatedCipher extends AuthenticatedCipher {

    static {
        StringDecoder.decode(653);
        StringDecoder.decode(654);
        StringDecoder.decode(655);
        StringDecoder.decode(656);
    }

    @Override public String getName() {
        return StringDecoder.decode(649);
    }

    @Override public String getEncryptionAlgorithm() {
        return StringDecoder.decode(650);
    }

    @Override public String getCipherTransformation() {
        return StringDecoder.decode(651);
    }

    @Override public String getMacAlgorithm() {
        return StringDecoder.decode(652);
    }

    /**
     * 256 bits is 32 bytes, and a combined key of that size is split by CipherKeySpec into two
     * 16-byte halves.
     */
    @Override public int getKeyLength() {
        return 256;
    }

    /**
     * generateIv fills a new array of this many random bytes.
     */
    @Override public int getIvLength() {
        return 16;
    }

    /**
     * computeMac keeps only the first 16 bytes of the HMAC output.
     */
    @Override public int getMacLength() {
        return 16;
    }
}
