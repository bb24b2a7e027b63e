/*
 * Builds one JSON report per DeviceInfoMode when the object is constructed, then serves those
 * reports by mode. For each mode, the constructor gets a provider source from
 * DeviceInfoSourceFactory and runs every provider against the application context. It sorts the
 * results into values and per-key error codes, then attaches one shared array of UI-element
 * values. getDeviceInfo then returns the stored report for a supported mode.
 */
package com.adyen.threeds2.internal.deviceinfo;

import android.content.Context;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.ValueProvider;
import com.adyen.threeds2.internal.errors.common.Exceptions;

import sdk.api.core.UiElement;
import config.source.bundle.keys.BundleKeys;
import config.source.bundle.arguments.ArgumentBundle;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoCollector {

    /**
     * Insertion-ordered, so reports keep the order of DeviceInfoMode.all(). The map is filled only
     * in the constructor.
     */
    private final Map<DeviceInfoMode, JSONObject> deviceInfoByConfig;

    /**
     * Only the application context is passed on, so collectors never receive an Activity. The
     * context is used during construction and is not stored.
     */
    public static DeviceInfoCollector create(Context context, ArgumentBundle args, List<UiElement> uiElements) {
        return new DeviceInfoCollector(context.getApplicationContext(), args, uiElements);
    }

    private DeviceInfoCollector(Context applicationContext, ArgumentBundle args, List<UiElement> uiElements) {
        deviceInfoByConfig = new LinkedHashMap<>();

        // This single JSONArray is built once and put into every mode's report. Changing it
        // through one report changes it in all of them.
        JSONArray uiArray = toJsonArray(uiElements);

        // A JSONException from any mode is wrapped and thrown, so no collector object is produced.
        // Unchecked exceptions, including the factory's unsupported error for a mode other than
        // DEFAULT, are not caught here and also end construction.
        for (DeviceInfoMode config : DeviceInfoMode.all()) {
            try {
                JSONObject deviceInfo = buildDeviceInfo(applicationContext, config, args);
                deviceInfo.put(StringDecoder.get(264), uiArray);
                deviceInfoByConfig.put(config, deviceInfo);
            } catch (JSONException e) {
                throw Exceptions.wrap(e);
            }
        }
    }

    /**
     * Keeps list order. An empty list gives an empty array, and a null list throws a
     * NullPointerException.
     */
    private JSONArray toJsonArray(List<UiElement> uiElements) {
        JSONArray jsonArray = new JSONArray();
        for (UiElement uiElement : uiElements) {
            jsonArray.put(uiElement.getValue());
        }
        return jsonArray;
    }

    private JSONObject buildDeviceInfo(Context applicationContext, DeviceInfoMode config, ArgumentBundle args) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        JSONObject dataInfo = new JSONObject();
        // A new source is created on each call, so every provider, including any value captured at
        // build time, is rebuilt for each mode.
        DeviceInfoSource source = DeviceInfoSourceFactory.forConfig(config);
        List<ValueProvider> collectors = source.getCollectors();
        // A null result excludes nothing. Otherwise, each provider key is checked against this
        // collection with contains.
        Collection<String> excludeList = BundleKeys.getStringCollection(args, BundleKeys.EXCLUDED_KEYS);

        for (ValueProvider collector : collectors) {
            String key = collector.getKey();
            // An excluded key skips its provider entirely and records the EXCLUDED code under
            // dataInfo, so its value never reaches deviceInfo.
            if (excludeList != null && excludeList.contains(key)) {
                dataInfo.put(key, SdkException.ErrorCode.EXCLUDED.getCode());
            } else {
                try {
                    // Only SdkException is caught here. Any other exception from a provider
                    // propagates, abandoning this report and the constructor.
                    Object value = collector.getValue(applicationContext);

                    // Empty results are replaced by a fixed decoded string rather than left out. A
                    // provider returning "" or an empty JSONArray gets that placeholder, while 0
                    // or false is stored unchanged.
                    if (isEmptyValue(value)) {
                        deviceInfo.put(key, StringDecoder.get(265));
                    } else {
                        deviceInfo.put(key, value);
                    }
                }
                catch (SdkException e) {
                    dataInfo.put(key, e.getErrorCode());
                }
            }
        }

        result.put(StringDecoder.get(266), config.getName());
        result.put(StringDecoder.get(267), deviceInfo);
        result.put(StringDecoder.get(268), dataInfo);
        return result;
    }

    /**
     * JSONObject.NULL is not counted as empty, because it is neither null nor one of the checked
     * types.
     */
    private boolean isEmptyValue(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof String && ((String) value).isEmpty()) {
            return true;
        } else if (value instanceof JSONArray && ((JSONArray) value).length() == 0) {
            return true;
        } else if (value instanceof JSONObject && ((JSONObject) value).length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Returns the stored object itself, so a caller's changes are visible to later callers. An
     * unsupported mode, or a mode with no stored report, throws.
     */
    public JSONObject getDeviceInfo(DeviceInfoMode config) {
        if (!config.isSupported()) {
            throw Exceptions.unsupported();
        }

        JSONObject deviceInfo = deviceInfoByConfig.get(config);
        if (deviceInfo == null) {
            throw Exceptions.unsupported();
        }

        return deviceInfo;
    }
}
