/*
 * Base for key management algorithms. Each one turns a header and a caller key into the content
 * key and may throw JSONException while reading the header. The package-private constructor keeps
 * subclasses in this package.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

import org.json.JSONException;

import com.adyen.threeds2.internal.n.cipher.CipherSpec;
import com.adyen.threeds2.internal.n.cipher.aes.CipherKeySpec;
import com.adyen.threeds2.internal.jwe.compact.JweHeader;
import com.adyen.threeds2.internal.crypto.keys.KeyBase;

public abstract class KeyManager extends CipherSpec {
    KeyManager() {}

    public abstract CipherKeySpec deriveKey(final JweHeader header, final KeyBase key)
            throws JSONException;
}
