/*
 * Masks a string reversibly with the default JsonUtils codec: scramble XORs the string's bytes
 * with a random key of the same length, Base64-encodes key and result, joins them with the
 * separator from decode(900) and Base64-encodes the whole. unscramble splits on the separator from
 * decode(901) and XORs the key and masked bytes again.
 */
package com.adyen.threeds2.internal.util;

import static app.device.StringDecoder.decode;

import java.nio.charset.Charset;
import java.security.SecureRandom;

public final class StringCodec {
    static {
        decode(902);
    }

    public static String scramble(String str) {
        JsonUtils codec = JsonUtils.createDefault();
        byte[] b = str.getBytes(codec.getCharset());
        byte[] b_key = randomKey(b.length);
        byte[] b_scrambled = xor(b, b_key);

        String key = codec.encodeToString(b_key);
        String scrambled = codec.encodeToString(b_scrambled);
        return codec.encodeString(key + decode(900) + scrambled);
    }

    private static byte[] randomKey(int length) {
        byte[] b = new byte[length];
        SecureRandom r = new SecureRandom();
        r.nextBytes(b);

        for (int i = 0; i < length; i++) {
            // Math.abs works on the byte promoted to int, so -128 becomes 128 and every key byte
            // ends in 0 to 126; for example -128 gives 1 and -5 gives 5.
            b[i] = (byte) (Math.abs(b[i]) % 127);
        }
        return b;
    }

    private static byte[] xor(byte[] a, byte[] key) {
        byte[] res = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            res[i] = (byte) (a[i] ^ key[i % key.length]);
        }
        return res;
    }

    public static String unscramble(String str) {
        JsonUtils codec = JsonUtils.createDefault();

        String dec = codec.decodeString(str);
        String[] parts = dec.split(decode(901));

        Charset cs = codec.getCharset();
        byte[] b_key = codec.decodeString(parts[0]).getBytes(cs);
        byte[] b_scrambled = codec.decodeString(parts[1]).getBytes(cs);
        // XOR is symmetric, so key XOR masked bytes returns the original bytes; input without the
        // separator leaves parts with one element and parts[1] throws.
        return new String(xor(b_key, b_scrambled), cs);
    }
}
