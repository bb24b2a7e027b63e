/*
 * Base for key managers that wrap a content key with an RSA public key; JweEncrypter calls wrapKey
 * only for this type.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

import java.security.interfaces.RSAPublicKey;

import com.adyen.threeds2.internal.n.cipher.aes.CipherKeySpec;

public abstract class RsaKeyManager extends KeyManager {
    RsaKeyManager() {}

    public abstract byte[] wrapKey(final CipherKeySpec cek, final RSAPublicKey keyToWrapWith);
}
