/*
 * Builds the device description sent with a session. Display metrics, the default accelerometer,
 * gyroscope and linear-acceleration sensors, and a pair of clock readings are captured once in the
 * constructor. toJson adds the device id, config values and newly collected identification and IO
 * metadata each time it is called. Both helpers catch their own exceptions, so a failed display or
 * sensor lookup gives an empty JSON object or map instead of stopping construction.
 */
package app.session;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.gesture.GestureListener;
import app.logging.Logger;
import app.device.IdentificationMetadata;
import app.metadata.IoMetadata;
import app.device.DeviceIdStore;
import app.config.AppConfig;

class DeviceMetadata {
    private Map<String, String> sensorsMetadata;
    /**
     * Read right after epochTime is read, so the pair links the uptime clock to wall-clock time.
     * For example, a touch with an uptime-based timestamp of 50,400 ms and a baseUptime of 50,000
     * happened 400 ms after epochTime.
     */
    private long baseUptime;
    private long epochTime;
    private JSONObject displayJson;

    DeviceMetadata() {
        try {
            displayJson = buildDisplayJson(AppConfig.displayMetrics);
            sensorsMetadata = collectSensors();
            baseUptime = SystemClock.uptimeMillis();
            epochTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.logError("Failed to create metadata", e);
        }
    }

    /**
     * Each sensor type adds its seven prefixed keys only when the device reports a default sensor
     * of that type, so a device without a gyroscope has no gyroscope_ keys. Any exception, such as
     * one from a null sensor manager, keeps the keys gathered so far and returns that partial map.
     */
    private Map<String, String> collectSensors() {
        Map<String, String> sensorsMetadata = new HashMap<>();

        try {
            SensorManager sensorManager = GestureListener.getSensorManager();
            Sensor motionSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (motionSensor != null)
                sensorsMetadata.putAll(sensorMetadata("accelerometer", motionSensor));

            Sensor rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (rotationSensor != null)
                sensorsMetadata.putAll(sensorMetadata("gyroscope", rotationSensor));

            Sensor linearAccelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            if (linearAccelerometerSensor != null) {
                sensorsMetadata.putAll(sensorMetadata("linearaccelerometer", linearAccelerometerSensor));
            }
        } catch (Exception e) {
            Logger.logException(e, "Failed to get linearaccelerometer sensorsMetadata");
        }
        return sensorsMetadata;
    }

    /**
     * Turns one sensor into seven string entries keyed by prefix, underscore and property. For
     * example, the prefix gyroscope gives gyroscope_name, gyroscope_vendor, gyroscope_maxRange and
     * so on. Numbers are stored as their String.valueOf text.
     */
    private Map<String, String> sensorMetadata(String prefix, Sensor sensor) {
        Map<String, String> sensorsMetadata = new HashMap<>();
        String name = prefix + "_";
        sensorsMetadata.put(name + "name", sensor.getName());
        sensorsMetadata.put(name + "vendor", sensor.getVendor());
        sensorsMetadata.put(name + "version", String.valueOf(sensor.getVersion()));
        sensorsMetadata.put(name + "minDelay", String.valueOf(sensor.getMinDelay()));
        sensorsMetadata.put(name + "maxRange", String.valueOf(sensor.getMaximumRange()));
        sensorsMetadata.put(name + "resolution", String.valueOf(sensor.getResolution()));
        sensorsMetadata.put(name + "power", String.valueOf(sensor.getPower()));
        return sensorsMetadata;
    }

    /**
     * Every metric is stored as a string, not a number. If the metrics object is null, the
     * exception is caught and an empty JSON object is returned.
     */
    private JSONObject buildDisplayJson(DisplayMetrics displayMetrics) {
        JSONObject displayJson = new JSONObject();
        try {
            displayJson.put("density", String.valueOf(displayMetrics.density));
            displayJson.put("densityDpi", String.valueOf(displayMetrics.densityDpi));
            displayJson.put("heightPixels", String.valueOf(displayMetrics.heightPixels));
            displayJson.put("scaledDensity", String.valueOf(displayMetrics.scaledDensity));
            displayJson.put("widthPixels", String.valueOf(displayMetrics.widthPixels));
            displayJson.put("xdpi", String.valueOf(displayMetrics.xdpi));
            displayJson.put("ydpi", String.valueOf(displayMetrics.ydpi));
        } catch (Exception e) {
            Logger.logError("Failed to create display json", e);
        }
        return displayJson;
    }

    /**
     * On a JSONException the object is returned with the keys added before the failing put, so
     * callers get a non-null object that may be partial.
     */
    JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("deviceId", DeviceIdStore.getDeviceId());
            json.put("deviceType", AppConfig.deviceType);
            json.put("display", displayJson);
            // SdkUtils.toJson turns a null sensorsMetadata into an empty object, so this key is
            // written even if construction never reached collectSensors.
            json.put("sensorsMetadata", SdkUtils.toJson(sensorsMetadata));
            json.put("osVersion", AppConfig.osVersion);
            json.put("sensorsTimestampDeltaInMillis", RemoteConfig.getInstance().getSensorsTimestampDelta());
            json.put("baseTimestamp", baseUptime);
            json.put("epochTimeInMillis", epochTime);
            // Both metadata objects are built again on each call with the current property
            // blacklist, so a blacklist received after construction already applies here.
            json.put("identificationMetadata", new IdentificationMetadata(
                    GestureListener.appContext, RemoteConfig.getInstance().getPropertyBlacklist()
            ).collect());
            json.put("ioMetadata", new IoMetadata(
                    GestureListener.appContext, RemoteConfig.getInstance().getPropertyBlacklist()
            ).toJson());
        } catch (JSONException e) {
            Logger.logError("Failed to create metadata as json", e);
        }

        return json;
    }
}
