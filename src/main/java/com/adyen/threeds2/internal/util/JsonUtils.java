package com.adyen.threeds2.internal.util;

import android.util.Base64;

import java.nio.charset.Charset;

import com.adyen.threeds2.internal.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Encodes and decodes Base64 data with a fixed charset and Base64 flags,
 * using Android's Base64
 */
public final class JsonUtils {
    private static final Charset DEFAULT_CHARSET = Charsets.UTF_8;

    private final Charset charset;
    private final int flags;

    private JsonUtils(Charset charset, int flags) {
        this.charset = charset;
        this.flags = flags;
    }

    public static JsonUtils createDefault() {
        // Default flags give URL-safe Base64 with no '=' padding and no line breaks, so the output
        // is a single line that can go into a URL.
        return create(DEFAULT_CHARSET, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * Creates a new {@link JsonUtils} with the given charset, using URL-safe Base64 without padding or wrapping
     *
     * @param charset Charsets to use when encoding/decoding
     * @return new {@link JsonUtils} instance
     * @see android.util.Base64
     */
    public static JsonUtils createWithCharset(Charset charset) {
        return create(charset, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * Creates a new {@link JsonUtils} with the given charset and base64 flags.
     *
     * @param charset Charsets to use when encoding/decoding
     * @return new {@link JsonUtils} instance
     * @see android.util.Base64
     */
    public static JsonUtils create(Charset charset, int... flags) {
        // The flags are ORed together. A null or empty array yields 0, which is Android's DEFAULT:
        // padded, standard alphabet, with line wrapping.
        int flag = 0;
        if (flags != null) {
            for (int f : flags) {
                flag |= f;
            }
        }
        return new JsonUtils(charset, flag);
    }

    private String toText(byte[] b) {
        return new String(b, charset);
    }

    private byte[] toBytes(String s) {
        return s.getBytes(charset);
    }

    public String encodeString(String val) {
        return encodeToString(val.getBytes(charset));
    }

    public byte[] encodeBytes(byte[] val) {
        return Base64.encode(val, flags);
    }

    public String encodeToString(byte[] val) {
        return toText(encodeBytes(val));
    }

    public Charset getCharset() {
        return charset;
    }

    public byte[] decodeToBytes(String str) {
        return decodeBytes(toBytes(str));
    }

    public String decodeString(String str) {
        // The Base64 text is read as bytes in this instance's charset, and the decoded bytes are
        // read back as text in the same charset.
        return decodeToText(str.getBytes(charset));
    }

    public byte[] decodeBytes(byte[] val) {
        return Base64.decode(val, flags);
    }

    public String decodeToText(byte[] b) {
        return new String(decodeBytes(b), charset);
    }

    public JSONObject decodeToJson(String str) throws JSONException {
        // Base64.decode throws IllegalArgumentException on malformed input, and JSONObject throws
        // JSONException when the decoded text is not a JSON object.
        return new JSONObject(decodeString(str));
    }

}
