/*
 * Validates an optional locale code: null is accepted unchecked, otherwise the code is split on
 * the separator from decode(897) into one to three parts that become the language, country and
 * variant of a Locale. Any other number of parts yields no Locale, which isComplete rejects, and
 * validate then throws INVALID_LOCALE.
 */
package com.adyen.threeds2.internal.util;

import static app.device.StringDecoder.decode;

import com.adyen.threeds2.internal.error.SdkErrors;

import java.util.Locale;

public final class LocaleUtils {
    static {
        decode(898);
    }

    public static void validate(String languageCode) {
        if (languageCode == null) {
            return;
        }

        Locale locale = parseLocale(languageCode);
        if (!isComplete(locale)) {
            throw SdkErrors.INVALID_LOCALE.create();
        }
    }

    private static boolean isComplete(Locale locale) {
        return locale != null && locale.getLanguage() != null && locale.getCountry() != null;
    }

    private static Locale parseLocale(String languageCode) {
        if (languageCode == null) {
            return null;
        }

        String[] parts = languageCode.split(decode(897));
        switch (parts.length) {
            case 1:
                return new Locale(parts[0]);
            case 2:
                return new Locale(parts[0], parts[1]);
            case 3:
                return new Locale(parts[0], parts[1], parts[2]);
            default:
                return null;
        }
    }
}
