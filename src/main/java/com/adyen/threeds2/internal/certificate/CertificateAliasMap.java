/*
 * Resolves a system name to its list of certificate alias strings. A static table is built once at
 * class load by buildAliasMap and wrapped as unmodifiable. Its keys and values stay in their
 * stored form and pass through decodeName only during a lookup. findAliases scans the table,
 * compares each converted key with the request ignoring case, and converts the values of the
 * match.
 */
package com.adyen.threeds2.internal.certificate;

import com.adyen.threeds2.internal.util.StringCodec;

import text.codec.StringDecoder;

import com.adyen.threeds2.internal.errors.common.Exceptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CertificateAliasMap {
    private final static
    Map<String, List<String>> aliasMap = Collections.unmodifiableMap(buildAliasMap());

    /**
     * Scans the table linearly: the first matching key wins, and a fresh mutable list of its
     * converted aliases is returned in stored order. A null or unmatched name never matches,
     * because equalsIgnoreCase returns false for null, so the loop ends and an exception is
     * thrown.
     */
    public static List<String> findAliases(String systemAlias) {
        List<String> aliases = new ArrayList<>();
        // Find the matching aliases
        for (Map.Entry<String, List<String>> entry : aliasMap.entrySet()) {
            if (decodeName(entry.getKey()).equalsIgnoreCase(systemAlias)) {
                for (String item : entry.getValue()) {
                    aliases.add(decodeName(item));
                }

                return aliases;
            }
        }

        throw Exceptions.create();
    }

    private static Map<String, List<String>> buildAliasMap() {
        Map<String, List<String>> result = new HashMap<>();
        // Arrays.asList makes each alias list fixed-size, which suits a table that is only read
        // after class load.
        result.put(StringDecoder.decode(549), Arrays.asList(StringDecoder.decode(550), StringDecoder.decode(551)));
        result.put(StringDecoder.decode(552), Arrays.asList(StringDecoder.decode(553)));
        result.put(StringDecoder.decode(554), Arrays.asList(StringDecoder.decode(555)));
        result.put(StringDecoder.decode(556), Arrays.asList(StringDecoder.decode(557), StringDecoder.decode(558)));
        result.put(StringDecoder.decode(559), Arrays.asList(StringDecoder.decode(560)));
        result.put(StringDecoder.decode(561), Arrays.asList(StringDecoder.decode(562)));
        result.put(StringDecoder.decode(563), Arrays.asList(StringDecoder.decode(564)));
        result.put(StringDecoder.decode(565), Arrays.asList(StringDecoder.decode(566)));
        return result;
    }

    /**
     * Decodes sensitive value that is obfuscated.
     */
    private static String decodeName(String nameEncoded) {
        return StringCodec.unscramble(nameEncoded);
    }
}
