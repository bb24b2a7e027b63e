/*
 * A device-info provider that always reports the constant string Android under the key platform
 * and ignores the context.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;

/**
 * The device platform, always Android.
 */
public final class PlatformProvider implements ValueProvider {
    @Override
    public Object getValue(final Context context) {
        return "Android";
    }

    @Override
    public String getKey() {
        return "platform";
    }
}
