/*
 * Derives the content key by elliptic-curve key agreement between the recipient's public key and
 * the header's ephemeral private key. deriveKey gathers both keys plus two optional header
 * entries. deriveEcdhKey then computes the shared secret and passes it to ConcatKdf.deriveKey,
 * together with the content cipher's key length and name, to get a key of the right size. No key
 * is wrapped, so JweEncrypter leaves the encrypted-key segment empty.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

import text.encoded.StringDecoder;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

import com.adyen.threeds2.internal.n.cipher.aes.AuthenticatedCipher;
import com.adyen.threeds2.internal.n.cipher.aes.CipherKeySpec;
import com.adyen.threeds2.internal.jwe.compact.JweHeader;
import com.adyen.threeds2.internal.crypto.ConcatKdf;
import com.adyen.threeds2.internal.crypto.EcKeys;
import com.adyen.threeds2.internal.crypto.keys.EcKey;
import com.adyen.threeds2.internal.crypto.keys.KeyBase;

final class EcdhEsKeyManager extends AgreementKeyManager {
    static {
        StringDecoder.decode(665);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(662);
    }

    @Override
    public CipherKeySpec deriveKey(final JweHeader header, final KeyBase key) throws JSONException {
        // The key must be an EcKey, and only its public part is read, so a recipient key without a
        // private part is enough.
        KeyBase.checkType(key, EcKey.class);
        final AuthenticatedCipher contentEncryptionCipher = header.getEncryptionAlgorithm();
        final EcKey publicRecipientKey = (EcKey) key;
        // The header's ephemeral key pair, whose public part the header carries, so each header
        // yields a different content key that the recipient can derive again.
        final EcKey ephemeralKey = header.getEphemeralKey();
        final ECPublicKey recipientPublicKey = publicRecipientKey.getPublicKey();
        final ECPrivateKey ephemeralPrivateKey = ephemeralKey.getEcPrivateKey();
        final JSONObject headerJson = header.toJson();
        // optString with a null default passes null to the KDF when the header lacks either entry.
        return deriveEcdhKey(contentEncryptionCipher,
                headerJson.optString(StringDecoder.decode(663), null),
                headerJson.optString(StringDecoder.decode(664), null),
                recipientPublicKey,
                ephemeralPrivateKey);
    }

    public CipherKeySpec deriveEcdhKey(final AuthenticatedCipher contentEncryptionCipher,
                                       final String apu,
                                       final String apv,
                                       final ECPublicKey publicRecipientKey,
                                       final ECPrivateKey ephemeralSenderKey) {
        final byte[] sharedSecret = EcKeys.deriveSecret(publicRecipientKey, ephemeralSenderKey);
        // The key length comes from the content cipher in bits. The cipher's name is also handed
        // to the KDF.
        final byte[] derivedKey = ConcatKdf.deriveKey(sharedSecret, contentEncryptionCipher.getKeyLength(),
                contentEncryptionCipher.getName(), apu, apv);
        return new CipherKeySpec(derivedKey, contentEncryptionCipher);
    }
}
