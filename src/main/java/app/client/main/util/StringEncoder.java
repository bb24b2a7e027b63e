/*
 * Turns text into Base64 of its UTF-8 bytes; NO_WRAP keeps the whole result on one line, with no
 * line breaks.
 */
package app.client.main.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the saved storage JSON (storage.secure.StorageManager) as Base64 before it is written.
 */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
