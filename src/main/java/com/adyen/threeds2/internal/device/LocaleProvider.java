/*
 * Reports the device's primary locale as a text tag read from the resource configuration.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.device.StringDecoder;

import java.util.Locale;

public final class LocaleProvider implements ValueProvider {
    static {
        // decoded when the class loads; the result is not kept
        StringDecoder.decode(423);
    }

    @Override
    public Object getValue(final Context context) {
        return getLocaleTag(context);
    }

    public String getLocaleTag(final Context context) {
        final Configuration config = context.getResources().getConfiguration();
        final Locale locale;
        // From API 24 the configuration holds a locale list, and its first entry is taken as the
        // primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            // before API 24 the configuration only exposes a single locale field
            locale = config.locale;
        }

        // From API 21 the standard language tag is used; older releases build the tag by
        // formatting the language and country codes into a decoded pattern, formatted under
        // Locale.ENGLISH so the device locale does not alter the output.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? locale.toLanguageTag()
                : String
                        .format(Locale.ENGLISH, StringDecoder.decode(422),
                                locale.getLanguage(), locale.getCountry());
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(421);
    }
}
