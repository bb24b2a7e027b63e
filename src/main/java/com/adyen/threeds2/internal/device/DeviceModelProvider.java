/*
 * Reports the device as its manufacturer and model joined by a decoded separator; it needs no
 * permission and does not use the context argument.
 */
package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.os.Build;

import app.device.StringDecoder;

public final class DeviceModelProvider implements ValueProvider {
    @Override
    public Object getValue(final Context context) {
        return getDeviceModel(context);
    }

    public String getDeviceModel(final Context context) {
        return Build.MANUFACTURER + StringDecoder.decode(413) + Build.MODEL;
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(412);
    }
}
