/*
 * Supplies class-name prefixes that DeviceProbe matches against stack frames and merges into the
 * hook-package lookup.
 */
package com.adyen.threeds2.internal.security.probe;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.util.StringCodec;

import java.util.Arrays;
import java.util.List;

public final class HookPrefixes {

    static {
        StringDecoder.decode(811);
        StringDecoder.decode(812);
        StringDecoder.decode(813);
    }

    private static String decode(String value) {
        return StringCodec.unscramble(value);
    }

    /**
     * Class-name prefixes searched for in the stack trace and among installed packages.
     *
     * @return Class-name prefixes
     */
    public static List<String> getHookPrefixes() {
        // Three entries, unscrambled again on every call and returned as a new fixed-size list, so
        // callers copy before adding, as hasHookPackage does.
        return Arrays.asList(
                decode(StringDecoder.decode(808)),
                decode(StringDecoder.decode(809)),
                decode(StringDecoder.decode(810))
        );
    }
}
