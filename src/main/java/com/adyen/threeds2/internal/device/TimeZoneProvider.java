/*
 * Reports the long display name of the default time zone, rendered in US English so the text does
 * not depend on the device language.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;

import app.device.StringDecoder;

import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneProvider implements ValueProvider {
    @Override
    public Object getValue(final Context context) {
        return getTimeZoneName(context);
    }

    public String getTimeZoneName(final Context context) {
        return TimeZone.getDefault().getDisplayName(Locale.US);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(444);
    }
}
