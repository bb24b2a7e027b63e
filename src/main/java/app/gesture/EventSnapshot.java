/*
 * Freezes one keyboard event for submission: the KeyboardEventRecord, the screen name, the screen
 * size read from AppConfig at construction, and two sets of sensor readings. One set is passed in
 * by the caller and the other is stored in the record. The getters read record fields, and several
 * of them return the same field under different names.
 */
package app.gesture;

import android.util.DisplayMetrics;

import app.config.AppConfig;
import app.keyboard.KeyboardEventRecord;

/**
 * One keyboard event with the screen it happened on, the screen size and the sensor readings at
 * that moment. Size and pressure of a soft-keyboard touch are not visible to the app: -1.
 */
public class EventSnapshot {
    private final KeyboardEventRecord touchData;
    private final String screen;
    private final int screenWidth;
    private final int screenHeight;
    private final Double[] accelerometer;
    private final Double[] gyroscope;
    private final Double[] linearAccelerometer;

    EventSnapshot(KeyboardEventRecord touchData, String screen, Double[] accelerometer,
                  Double[] gyroscope, Double[] linearAccelerometer) {
        this.touchData = touchData;
        this.screen = screen;
        DisplayMetrics metrics = AppConfig.displayMetrics;
        // Read once here. Both values are 0 when AppConfig.displayMetrics is not set yet, and a
        // later rotation does not change a snapshot already made.
        this.screenWidth = metrics != null ? metrics.widthPixels : 0;
        this.screenHeight = metrics != null ? metrics.heightPixels : 0;
        this.accelerometer = accelerometer;
        this.gyroscope = gyroscope;
        this.linearAccelerometer = linearAccelerometer;
    }

    public KeyboardEventRecord getTouchData() {
        return touchData;
    }

    public String getScreen() {
        return screen;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /** Uptime milliseconds of the event. */
    public long getTapTimestamp() {
        // Uses the uptime clock, which stops in deep sleep, unlike the wall-clock value returned
        // by getEventTimestamp.
        return touchData.touchUpTimeSysClock;
    }

    public long getRawDownTimestamp() {
        return touchData.touchUpTimeSysClock;
    }

    /** Monotonic milliseconds of the event. */
    public long getDownTimestamp() {
        // Nanoseconds are divided down to milliseconds, truncating: 5,000,999,999 ns gives 5,000
        // ms.
        return touchData.touchUpSystemNano / 1000000L;
    }

    /** Wall-clock milliseconds of the event. */
    public long getEventTimestamp() {
        return touchData.touchUpTimeMilli;
    }

    public long getEpochTimestamp() {
        return touchData.touchUpTimeMilli;
    }

    public float getTouchX() {
        // For an added character, this is the key's fractional position set by KeyboardWatcher;
        // that class sets it only when characters were added.
        return touchData.rawX;
    }

    public float getTouchY() {
        return touchData.rawY;
    }

    public double getTouchSize() {
        return -1;
    }

    public double getTouchPressure() {
        return -1;
    }

    public Double[] getAccelerometer() {
        // Readings the caller took from the session's listeners when the snapshot was made.
        return accelerometer;
    }

    public Double[] getGyroscope() {
        return gyroscope;
    }

    public Double[] getLinearAccelerometer() {
        return linearAccelerometer;
    }

    public Double[] getRawAccelerometer() {
        // Readings carried in the record itself, separate from the ones passed to the constructor.
        return touchData.downAccelerometerValues;
    }

    public Double[] getRawGyroscope() {
        return touchData.downGyroscopeValues;
    }

    public Double[] getRawLinearAccelerometer() {
        return touchData.downLinearAccelerometerValues;
    }
}
