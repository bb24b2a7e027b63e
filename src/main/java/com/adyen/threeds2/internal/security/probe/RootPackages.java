/*
 * Supplies the package names that DeviceProbe compares with each installed application's package
 * name when testing for root.
 */
package com.adyen.threeds2.internal.security.probe;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.util.StringCodec;

import java.util.Arrays;
import java.util.List;

public final class RootPackages {

    static {
        StringDecoder.decode(820);
        StringDecoder.decode(821);
        StringDecoder.decode(822);
        StringDecoder.decode(823);
        StringDecoder.decode(824);
        StringDecoder.decode(825);
    }

    private static String decode(String value) {
        return StringCodec.unscramble(value);
    }

    /**
     * Package names looked for among the installed applications.
     *
     * @return Package names
     */
    public static List<String> getRootPackages() {
        // Six entries, unscrambled on every call. The fixed-size list is searched linearly with
        // contains, once per installed app.
        return Arrays.asList(
                decode(StringDecoder.decode(814)),
                decode(StringDecoder.decode(815)),
                decode(StringDecoder.decode(816)),
                decode(StringDecoder.decode(817)),
                decode(StringDecoder.decode(818)),
                decode(StringDecoder.decode(819))
        );
    }
}
