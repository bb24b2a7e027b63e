/*
 * Names the two body media types and parses a Content-Type header back into one of them. A Version
 * paired with an optional Charset forms a VersionInfo, which asString renders back into header
 * text. find splits the header on semicolons, matches the media type against the versions, and
 * takes the charset from any charset parameter. It returns null for a null header or an unknown
 * media type.
 */
package com.adyen.threeds2.internal.http;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Media types of message bodies: plain JSON (first version) and a compact JWE (second version),
 * each with a charset.
 */
public final class PayloadVersionSet {

    private PayloadVersionSet() {}

    public enum Version {
        FIRST("application/json"),
        SECOND("application/jose");

        /**
         * These are aliases: PLAIN and ENCRYPTED are the same constants as FIRST and SECOND.
         */
        public static final Version PLAIN = FIRST;
        public static final Version ENCRYPTED = SECOND;

        private final String name;

        Version(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public VersionInfo encoded(Charset charset) {
            return new VersionInfo(this, charset);
        }
    }

    public static final class VersionInfo {
        private final Version version;
        private final Charset charset;

        VersionInfo(Version version, Charset charset) {
            this.version = version;
            this.charset = charset;
        }

        public Version getVersion() {
            return version;
        }

        /**
         * Null when the content type names no charset.
         */
        public Charset getCharset() {
            return charset;
        }

        public String asString() {
            // Example: SECOND with UTF-8 gives "application/jose; charset=UTF-8". Without a
            // charset it gives only the media type.
            return charset == null ? version.getName() : version.getName() + "; charset=" + charset.name();
        }
    }

    /**
     * Parses a content type such as "application/jose; charset=UTF-8"; unknown types give null.
     */
    public static VersionInfo find(String contentType) {
        if (contentType == null) {
            return null;
        }
        // Example: "application/jose; charset=UTF-8" splits into "application/jose" and "
        // charset=UTF-8". That yields SECOND with UTF-8.
        final String[] parts = contentType.split(";");
        for (Version version : Version.values()) {
            // The media type is trimmed and then compared case-insensitively, so "Application/JSON
            // " matches FIRST.
            if (version.getName().equalsIgnoreCase(parts[0].trim())) {
                Charset charset = null;
                for (int i = 1; i < parts.length; i++) {
                    final String param = parts[i].trim();
                    // Only the parameter name is lower-cased, and the charset value keeps its
                    // case. If charset appears twice, the last one wins.
                    if (param.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                        // An unknown or malformed charset name makes Charset.forName throw an
                        // unchecked exception, which escapes find.
                        charset = Charset.forName(param.substring("charset=".length()).trim());
                    }
                }
                return new VersionInfo(version, charset);
            }
        }
        return null;
    }
}
