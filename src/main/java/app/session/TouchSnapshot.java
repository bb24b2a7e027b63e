/*
 * Records one touch event together with the accelerometer, rotation and linear-acceleration
 * readings passed in. It turns these into a flat JSON object with an additionalData sub-object.
 * The MotionEvent constructor fills every field from the event. The coordinate constructor sets
 * only position, timestamp and sensors, leaving the rest at field defaults. Sensor arrays that are
 * null or shorter than three are swapped for zero vectors, so toJson can read indexes 0 to 2.
 */
package app.session;

import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger;
import app.config.AppConfig;

class TouchSnapshot {
    private Double[] accelerometer;
    private Double[] linearAccelerometer;
    private Double[] rotation;
    private long timestamp = 0;
    /**
     * -1 marks coordinates that were not recorded, and toJson still writes them out.
     */
    private double rawX = -1;
    private double rawY = -1;
    private double relativeX = -1;
    private double relativeY = -1;
    private double pressure = 0;
    private double size = 0;
    private float touchMinor;
    private float touchMajor;
    private float orientation;
    private int toolType;
    private float toolMajor;
    private float toolMinor;


    TouchSnapshot(MotionEvent ev, Double[] accelerometer, Double[] rotation, Double[] linearAccelerometer, int source) {
        try {
            // coordinates of sources 10 and 11 are only kept when the config allows it
            if (AppConfig.recordStylusCoordinates ||
                    (source != 10 && source != 11)) {
                // These getters read pointer index 0. The raw forms give screen coordinates, while
                // getX and getY give coordinates relative to the view.
                this.rawX = ev.getRawX();
                this.rawY = ev.getRawY();
                this.relativeX = ev.getX();
                this.relativeY = ev.getY();
            }
            this.pressure = ev.getPressure();
            this.size = ev.getSize();
            // Event time is on the uptime clock, the same base as DeviceMetadata's baseUptime.
            this.timestamp = ev.getEventTime();
            touchMinor = ev.getTouchMinor();
            touchMajor = ev.getTouchMajor();
            orientation = ev.getOrientation();
            // Tool type comes from the last pointer, for example index 1 when two fingers are
            // down, while the other values come from pointer 0.
            toolType = ev.getToolType(ev.getPointerCount() - 1);
            toolMajor = ev.getToolMajor();
            toolMinor = ev.getToolMinor();
            setSensorData(accelerometer, rotation, linearAccelerometer);
        } catch (Exception e) {
            // An exception stops the remaining reads. Fields already set keep their values and the
            // rest keep their defaults.
            Logger.logException(e, "failed to create snapshot");
        }
    }

    private void addAdditionalData(JSONObject json) throws JSONException {
        JSONObject additionalData = new JSONObject();
        putSafe(additionalData, "touchMinor", touchMinor);
        putSafe(additionalData, "touchMajor", touchMajor);
        putSafe(additionalData, "touchOrientation", orientation);
        putSafe(additionalData, "toolType", toolType);
        putSafe(additionalData, "toolMajor", toolMajor);
        putSafe(additionalData, "toolMinor", toolMinor);
        json.put("additionalData", additionalData);
    }

    /**
     * A failing key is logged and skipped instead of stopping the rest. For example, a NaN sensor
     * value, which org.json rejects, drops only that key.
     */
    private void putSafe(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.logException(e, "Failed to add data to buffer json");
        }
    }

    /**
     * Arrays are kept by reference, not copied, so later writes by the caller to the same array
     * show up in toJson. Elements beyond the third are ignored.
     */
    private void setSensorData(Double[] accelerometer, Double[] rotation, Double[] linearAccelerometer) {
        if (accelerometer == null || accelerometer.length < 3)
            this.accelerometer = zeroVector();
        else
            this.accelerometer = accelerometer;

        if (linearAccelerometer == null || linearAccelerometer.length < 3)
            this.linearAccelerometer = zeroVector();
        else
            this.linearAccelerometer = linearAccelerometer;

        if (rotation == null || rotation.length < 3)
            this.rotation = zeroVector();
        else
            this.rotation = rotation;
    }

    private Double[] zeroVector() {
        Double[] zeroArray = new Double[3];
        zeroArray[0] = 0.0;
        zeroArray[1] = 0.0;
        zeroArray[2] = 0.0;
        return zeroArray;
    }

    /**
     * Keys are added one at a time, so a value that cannot be written leaves out only its own key.
     */
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            putSafe(json, "x", this.rawX);
            putSafe(json, "y", this.rawY);
            putSafe(json, "relativeX", this.relativeX);
            putSafe(json, "relativeY", this.relativeY);
            putSafe(json, "pressure", this.pressure);
            putSafe(json, "size", this.size);
            putSafe(json, "timestamp", this.timestamp);
            putSafe(json, "xaccelerometer", this.accelerometer[0]);
            putSafe(json, "yaccelerometer", this.accelerometer[1]);
            putSafe(json, "zaccelerometer", this.accelerometer[2]);
            putSafe(json, "xrotation", this.rotation[0]);
            putSafe(json, "yrotation", this.rotation[1]);
            putSafe(json, "zrotation", this.rotation[2]);
            putSafe(json, "xlinearaccelerometer", this.linearAccelerometer[0]);
            putSafe(json, "ylinearaccelerometer", this.linearAccelerometer[1]);
            putSafe(json, "zlinearaccelerometer", this.linearAccelerometer[2]);

            addAdditionalData(json);
        } catch (JSONException e) {
            Logger.logException(e, "failed to create json");
        }
        return json;
    }

    /**
     * With this constructor, pressure, size and the additionalData fields stay 0, and the relative
     * coordinates stay -1.
     */
    TouchSnapshot(double x, double y, long timestamp, Double[] accelerometer, Double[] rotation, Double[] linearAccelerometer) {
        this.rawX = x;
        this.rawY = y;
        this.timestamp = timestamp;
        setSensorData(accelerometer, rotation, linearAccelerometer);
    }
}
