/*
 * Charset constants. DEFAULT is the same UTF-8 instance, and CHARSET is US-ASCII, where each char
 * maps to exactly one byte.
 */
package com.adyen.threeds2.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets used by the SDK: UTF-8 for text and JSON, US-ASCII where bytes must equal chars.
 */
public final class Charsets {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static final Charset DEFAULT = UTF_8;

    public static final Charset CHARSET = StandardCharsets.US_ASCII;

    private Charsets() {}
}
