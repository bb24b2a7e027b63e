/*
 * Holds the fixed list of protocol version strings the SDK supports. Every call returns the same
 * shared list, and that list has a fixed size.
 */
package com.adyen.threeds2.internal;

import java.util.Arrays;
import java.util.List;

/**
 * Protocol versions this SDK speaks; the first is the one it sends.
 */
public final class SdkConfig {

    private static final List<String> SUPPORTED_VERSIONS = Arrays.asList("2.1.0", "2.2.0");

    private SdkConfig() {}

    public static List<String> getSupportedVersions() {
        return SUPPORTED_VERSIONS;
    }
}
