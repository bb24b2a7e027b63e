package com.adyen.threeds2.internal.device.info.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import app.device.StringDecoder;

/**
 * Reports whether the Bluetooth adapter is switched on.
 */
public class BluetoothEnabledCollector extends BluetoothBaseCollector {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object readValue(Context context) throws SdkException {
        return isBluetoothEnabled(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(404);
    }

    /**
     * Returns true if Bluetooth is currently enabled and ready for use.
     * @param context {@linkplain android.content.Context android context}
     * @return {@code true} or {@code false} or {@code null} if Bluetooth adapter cannot be determined
     * @throws SdkException from internal call to get adapter
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Boolean isBluetoothEnabled(Context context) throws SdkException {
        // Boxed Boolean, so a missing adapter (null) stays distinct from a disabled one (false).
        Boolean result = null;
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter != null) {
            result = adapter.isEnabled();
        }
        return result;
    }
}
