package com.adyen.threeds2.internal.device.info.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.InfoCollector;
import com.adyen.threeds2.internal.device.SdkException;

import app.device.StringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * Base class for Bluetooth collectors
 */
abstract class BluetoothBaseCollector extends InfoCollector {

    /**
     * Every Bluetooth collector inherits this single required permission.
     */
    @Override
    protected List<String> getRequiredPermissions() {
        return Collections.singletonList(StringDecoder.decode(396));
    }

    /**
     * Returns instance of {@link android.bluetooth.BluetoothManager}
     * @param context {@linkplain android.content.Context android context}
     * @return {@linkplain android.bluetooth.BluetoothManager Bluetooth manager}
     * @throws SdkException if API level is below 18 or no Bluetooth manager is available
     */
    BluetoothManager getBluetoothManager(Context context) throws SdkException {
        // Below API 18 no BluetoothManager lookup is attempted, so these collectors report
        // UNSUPPORTED rather than a null value.
        if (Build.VERSION.SDK_INT >= 18) {
            BluetoothManager bluetoothManager =
                    (BluetoothManager)(context.getSystemService(StringDecoder.decode(397)));
            if (bluetoothManager != null) {
                return bluetoothManager;
            }
        }
        // Reached both on old API levels and when the system service is absent, so subclasses
        // never receive a null manager.
        throw new SdkException(SdkException.ErrorCode.UNSUPPORTED, null);
    }

    /**
     * Provides access to the underlying Bluetooth functionality
     * @param context {@linkplain android.content.Context android context}
     * @return {@linkplain android.bluetooth.BluetoothAdapter Bluetooth adapter}
     * @throws SdkException if API level is below 18 or no Bluetooth manager is available
     */
    @SuppressLint("NewApi")
    BluetoothAdapter getBluetoothAdapter(Context context) throws SdkException {
        // The manager is never null here, but the adapter it returns may be, and each subclass
        // checks for that.
        BluetoothManager manager = getBluetoothManager(context);
        return manager.getAdapter();
    }
}
