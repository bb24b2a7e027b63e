/*
 * Abstracts creation of a JweEncrypter, which can fail with a JSONException while the content key
 * is derived.
 */
package com.adyen.threeds2.internal.jwe.compact;

import org.json.JSONException;

public interface EncrypterFactory {

    JweEncrypter createEncrypter() throws JSONException;
}
