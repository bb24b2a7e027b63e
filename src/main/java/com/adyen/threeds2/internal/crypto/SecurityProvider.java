/*
 * A single JCA Provider at version 1.0, named and described from encoded strings, that maps one
 * service key to the ServiceEngine class.
 */
package com.adyen.threeds2.internal.crypto;

import androidx.annotation.NonNull;

import encoded.strings.StringDecoder;

import vendor.security.jca.provider.service.engine.spi.ServiceEngine;

import java.security.Provider;
import java.util.Locale;

/**
 * Security provider helper.
 *
 * @suppress
 */
public final class SecurityProvider extends Provider {

    static {
        StringDecoder.decode(730);
    }

    /**
     * Must stay declared above INSTANCE: static fields initialize in textual order and the
     * constructor passes this value to super, so placing it below would pass null.
     */
    @NonNull
    private static final String providerInfo = String.format(Locale.US, StringDecoder.decode(731), 1.0);

    /**
     * Security provider instance
     */
    @NonNull
    public static final SecurityProvider INSTANCE = new SecurityProvider();

    /**
     * .ctor
     */
    private SecurityProvider() {
        super(StringDecoder.decode(728), 1.0, providerInfo);

        put(StringDecoder.decode(729), ServiceEngine.class.getName());
    }
}
