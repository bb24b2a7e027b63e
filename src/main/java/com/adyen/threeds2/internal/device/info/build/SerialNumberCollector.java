/*
 * Reads the device's hardware serial number and picks the API by platform level: Build.getSerial
 * from API 26, which needs a runtime permission, and the static Build.SERIAL field below that.
 */
package com.adyen.threeds2.internal.device.info.build;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.InfoCollector;

import app.device.StringDecoder;

import java.util.Collections;
import java.util.List;

public class SerialNumberCollector extends InfoCollector {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object readValue(Context context) {
        return getSerial(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(405);
    }

    @Override
    protected List<String> getRequiredPermissions() {
        // The permission is only required from API 26, matching the branch in getSerial; older
        // levels return an empty list, so no permission check blocks the read.
        return (26 <= Build.VERSION.SDK_INT) ?
                Collections.singletonList(StringDecoder.decode(406)) : Collections.emptyList();
    }

    /**
     * Returns the hardware serial number.
     * @param context  {@linkplain android.content.Context android context}
     * @return hardware serial number
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String getSerial(Context context) {
        if (26 <= Build.VERSION.SDK_INT) {
            return Build.getSerial();
        } else {
            return android.os.Build.SERIAL;
        }
    }
}
