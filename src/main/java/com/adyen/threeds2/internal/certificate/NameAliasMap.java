/*
 * Maps a system name to one stored text value, which SdkConfigParser parses as JSON. The
 * unmodifiable table is built once at class load. Its keys and values keep their stored form until
 * decodeName converts them, when lookup compares or returns them.
 */
package com.adyen.threeds2.internal.certificate;

import com.adyen.threeds2.internal.util.StringCodec;

import text.codec.StringDecoder;

import com.adyen.threeds2.internal.errors.common.Exceptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NameAliasMap {
    private final static
    Map<String, String> nameMap = Collections.unmodifiableMap(buildNameMap());

    /**
     * Returns the converted value of the first key that equals name, ignoring case. A null or
     * unmatched name falls through to the thrown exception, since equalsIgnoreCase is false for
     * null.
     */
    public static String lookup(String name) {
        // Find the matching alias
        for (Map.Entry<String, String> entry : nameMap.entrySet()) {
            if (decodeName(entry.getKey()).equalsIgnoreCase(name)) {
                return decodeName(entry.getValue());
            }
        }

        throw Exceptions.create();
    }

    private static Map<String, String> buildNameMap() {
        Map<String, String> result = new HashMap<>();
        result.put(StringDecoder.decode(569), StringDecoder.decode(570));
        result.put(StringDecoder.decode(571), StringDecoder.decode(572));
        result.put(StringDecoder.decode(573), StringDecoder.decode(574));
        result.put(StringDecoder.decode(575), StringDecoder.decode(576));
        result.put(StringDecoder.decode(577), StringDecoder.decode(578));
        result.put(StringDecoder.decode(579), StringDecoder.decode(580));
        result.put(StringDecoder.decode(581), StringDecoder.decode(582));
        return result;
    }

    /**
     * Decodes sensitive value that is obfuscated.
     */
    private static String decodeName(String nameEncoded) {
        return StringCodec.unscramble(nameEncoded);
    }
}
