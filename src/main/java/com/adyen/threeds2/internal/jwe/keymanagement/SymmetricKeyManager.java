/*
 * Marks key managers whose content key comes straight from a shared secret key, such as the direct
 * manager.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

public abstract class SymmetricKeyManager extends KeyManager {
    SymmetricKeyManager() {}
}
