package com.adyen.threeds2.internal.device.info.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.adyen.threeds2.internal.device.SdkException;

import app.device.StringDecoder;

/**
 * Reports the hardware address of the local Bluetooth adapter.
 */
public class BluetoothAddressCollector extends BluetoothBaseCollector {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object readValue(Context context) throws SdkException {
        return readAddress(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(395);
    }

    /**
     * Returns the hardware address of the local Bluetooth adapter.
     * @param context {@linkplain android.content.Context android context}
     * @return Bluetooth hardware address as string or {@code null} if Bluetooth adapter cannot be determined
     * @throws SdkException from internal call to get adapter
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readAddress(Context context) throws SdkException {
        // Stays null when there is no adapter. An old API level or a missing manager throws
        // instead, so the two cases stay distinguishable.
        String result = null;
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter != null) {
            result = adapter.getAddress();
        }
        return result;
    }
}
