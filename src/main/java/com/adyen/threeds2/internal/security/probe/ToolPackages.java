/*
 * Supplies one package name that hasPackage always adds to the caller's collection, so that lookup
 * never runs with an empty filter.
 */
package com.adyen.threeds2.internal.security.probe;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.util.StringCodec;

import java.util.Arrays;
import java.util.List;

public final class ToolPackages {

    static {
        StringDecoder.decode(854);
    }

    private static String decode(String value) {
        return StringCodec.unscramble(value);
    }

    /**
     * Package names added to every installed-package lookup.
     *
     * @return Package names
     */
    public static List<String> getToolPackages() {
        // Rebuilt and unscrambled on every call; the fixed-size result must be copied before
        // anything is added.
        return Arrays.asList(
                decode(StringDecoder.decode(853))
        );
    }
}
