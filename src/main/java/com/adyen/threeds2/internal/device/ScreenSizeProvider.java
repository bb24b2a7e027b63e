/*
 * Reports the display size in pixels as width, a decoded separator, then height, all taken from
 * the resource display metrics.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.util.DisplayMetrics;

import app.device.StringDecoder;

public final class ScreenSizeProvider implements ValueProvider {
    @Override
    public Object getValue(final Context context) {
        return getScreenSize(context);
    }

    public String getScreenSize(final Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, so a 1080 by 2340 display yields 1080, the separator, then 2340.
        return metrics.widthPixels + StringDecoder.decode(443) + metrics.heightPixels;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(442);
    }
}
