/*
 * Reports the name of the device's Bluetooth adapter as a collected value. Because it extends
 * InfoCollector, getValue first checks the single required permission and only then calls
 * readValue, which returns null when no manager or adapter is available.
 */
package com.adyen.threeds2.internal.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import app.device.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class BluetoothNameProvider extends InfoCollector {
    @Override
    public String getKey() {
        return StringDecoder.decode(414);
    }

    @Override
    protected Object readValue(final Context context) throws SdkException {
        // Below API 18 the value is reported as unavailable rather than read.
        if (Build.VERSION.SDK_INT < 18) {
            throw new SdkException(SdkException.ErrorCode.UNAVAILABLE, null);
        }

        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(StringDecoder.decode(416));
        final BluetoothAdapter adapter =
                bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        return adapter != null ? adapter.getName() : null;
    }

    @Override
    protected List<String> getRequiredPermissions() {
        return Collections.singletonList(StringDecoder.decode(415));
    }
}
