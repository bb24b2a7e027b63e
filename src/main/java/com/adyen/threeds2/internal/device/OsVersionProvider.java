/*
 * Reports the Android release string from the build properties under a decoded key; it needs no
 * permission and does not use the context argument.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.os.Build;

import app.device.StringDecoder;

public final class OsVersionProvider implements ValueProvider {
    @Override
    public Object getValue(final Context context) {
        return getOsRelease(context);
    }

    public String getOsRelease(final Context context) {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(439);
    }
}
