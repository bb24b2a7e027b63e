package com.adyen.threeds2.internal.n.cipher;

/**
 * A cipher specification identified by its name.
 */
public abstract class CipherSpec {

    /**
     * Used by CipherRegistry to match a requested cipher by exact, case-sensitive name.
     */
    abstract public String getName();
}
