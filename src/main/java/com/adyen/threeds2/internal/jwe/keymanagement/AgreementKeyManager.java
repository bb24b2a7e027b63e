/*
 * Marks key managers that derive the content key by key agreement; JweHeader checks for this type
 * to create an ephemeral key.
 */
package com.adyen.threeds2.internal.jwe.keymanagement;

public abstract class AgreementKeyManager extends KeyManager {
    AgreementKeyManager() {}
}
