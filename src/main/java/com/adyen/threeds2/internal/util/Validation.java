/*
 * Guards that throw the exception created by the given SdkErrors value. requireUuid also demands
 * that the input equal, ignoring case, the canonical text UUID.toString produces, since
 * UUID.fromString accepts shortened groups such as 1-1-1-1-1.
 */
package com.adyen.threeds2.internal.util;

import com.adyen.threeds2.internal.error.SdkErrors;

import java.util.UUID;

public final class Validation {
    public static void requireAtLeast(int val, int min, SdkErrors error) {
        if (val < min) {
            throw error.create();
        }
    }

    public static void requireNonNull(Object o, SdkErrors error) {
        if (o == null) {
            throw error.create();
        }
    }

    public static void requireNotEmpty(String o, SdkErrors error) {
        if (o == null || o.length() == 0) {
            throw error.create();
        }
    }

    public static void requireUuid(String o, SdkErrors error) {
        requireNonNull(o, error);
        UUID uuid;
        try {
            uuid = UUID.fromString(o);
        } catch (IllegalArgumentException e) {
            throw error.create();
        }

        if (!uuid.toString().equalsIgnoreCase(o)) {
            throw error.create();
        }
    }
}
