/*
 * Collects the Bluetooth devices paired with this device as a JSON array, with one object per
 * device holding its name, address and bond state, plus its type on API 18 and above. readValue
 * passes the work to readBondedDevices, which gets the adapter through the base class and converts
 * each bonded device with deviceToJson.
 */
package com.adyen.threeds2.internal.device.info.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.device.SdkException;

import app.device.StringDecoder;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BondedDevicesCollector extends BluetoothBaseCollector {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object readValue(Context context) throws SdkException {
        return readBondedDevices(context);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(398);
    }

    /**
     * Returns the paired devices.
     * @param context {@linkplain android.content.Context android context}
     * @return JSON array of paired devices, empty if Bluetooth adapter cannot be determined
     * @throws SdkException from internal call to get adapter
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected JSONArray readBondedDevices(Context context) throws SdkException {
        // Created before the adapter lookup, so a missing adapter or a null bonded set yields an
        // empty array instead of null; an SdkException from getBluetoothAdapter still propagates.
        JSONArray result = new JSONArray();
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        if (adapter != null) {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            if (devices != null) {
                for (BluetoothDevice device : devices) {
                    result.put(deviceToJson(device));
                }
            }
        }
        return result;
    }

    @SuppressLint("MissingPermission")
    private JSONObject deviceToJson(BluetoothDevice device) {
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(399), device.getName());
            result.put(StringDecoder.decode(400), device.getAddress());
            // getType exists only from API 18, so on older levels the object has no type field.
            if (Build.VERSION.SDK_INT >= 18) {
                result.put(StringDecoder.decode(401), device.getType());
            }
            result.put(StringDecoder.decode(402), device.getBondState());
            return result;
        } catch (JSONException ex) {
            // JSONException is checked, so it is rethrown unchecked to keep readBondedDevices'
            // signature; one failing device aborts the whole read.
            throw new RuntimeException(StringDecoder.decode(403), ex);
        }
    }
}
