/*
 * Builds the process's tracking session. The constructor stores the application context in a
 * static field, registers a collector and listener for each sensor type, and opens the interaction
 * log, adopting any tags queued before it existed. Keyboard events arrive at onKeyboardEvent and
 * become snapshots with the current sensor readings; TouchTracker reads the same sensor listeners
 * for touches. The static gestureLog and currentScreen are shared with other classes.
 */
package app.gesture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.KeyboardEventRecord;
import app.sensors.SensorCollector;
import app.sensors.SensorListener;
import app.sensors.SensorRegistry;
import app.session.InteractionRecorder;
import app.session.RemoteConfig;

/**
 * The tracking session of the process, created when the SDK initializes: it owns the interaction
 * log that batches are flushed from and the sensor listeners whose readings go with every touch
 * and key, and it receives the keyboard events (as AppConfig.eventCallback).
 */
public class GestureListener {
    public static Context appContext;
    public static InteractionRecorder gestureLog;
    /**
     * Set by TouchTracker on each touch-down and stamped on every keyboard snapshot; empty until
     * the first touch.
     */
    public static String currentScreen = "";
    /**
     * Tags set before the session exists; they open its interaction log.
     */
    private static final List<String> pendingTags = new ArrayList<>();
    /**
     * Counts constructions, so the first session gets id 1 and each new one the next number.
     */
    private static int sessions = 0;

    final int id;
    final SensorListener accelerometer;
    final SensorListener gyroscope;
    final SensorListener linearAccelerometer;

    public GestureListener(Context context) {
        // Must be set before the sensors are registered, because getSensorManager reads this
        // field.
        appContext = context.getApplicationContext();
        id = ++sessions;
        accelerometer = registerSensor(SensorRegistry.SensorType.ACCELEROMETER, Sensor.TYPE_ACCELEROMETER);
        gyroscope = registerSensor(SensorRegistry.SensorType.GYROSCOPE, Sensor.TYPE_GYROSCOPE);
        linearAccelerometer = registerSensor(SensorRegistry.SensorType.LINEAR_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION);
        // The orientation listener is not kept, but its collector is still registered with
        // SensorRegistry.
        registerSensor(SensorRegistry.SensorType.ORIENTATION, Sensor.TYPE_ROTATION_VECTOR);
        InteractionRecorder log = new InteractionRecorder(id, 0, 0);
        // Draining the queue and publishing gestureLog under the same lock means a tag from
        // addPendingTag either joins the queue before the drain or goes straight to the new log;
        // it is never lost in between.
        synchronized (pendingTags) {
            for (String tag : pendingTags) {
                log.addTag(tag);
            }
            pendingTags.clear();
            gestureLog = log;
        }
    }

    /**
     * Every sensor type gets a collector, so a batch can always attach all four; the listener is
     * registered only when the device has the sensor.
     */
    private static SensorListener registerSensor(SensorRegistry.SensorType type, int sensorType) {
        // Registered even when the hardware is absent, so registry lookups for any of the four
        // types find a collector.
        SensorCollector collector = new SensorCollector(type.getValue());
        SensorRegistry.getInstance().registerCollector(type.getValue(), collector);
        SensorListener listener = new SensorListener(type.getValue(), collector);
        SensorManager manager = getSensorManager();
        // Without a SensorManager or the sensor, the listener is returned unregistered and never
        // receives readings.
        Sensor sensor = manager != null ? manager.getDefaultSensor(sensorType) : null;
        if (sensor != null) {
            // SENSOR_DELAY_GAME delivers readings at the game rate, faster than the UI rate.
            manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        return listener;
    }

    public static SensorManager getSensorManager() {
        return (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * A mode is allowed unless the pointer's behavioural blacklist names it.
     */
    public static boolean isModeAllowed(String mode) {
        // Any key in the blacklist blocks the mode, whatever its value.
        return !RemoteConfig.getInstance().getBehavioralBlacklist().containsKey(mode);
    }

    public static void addPendingTag(String tag) {
        synchronized (pendingTags) {
            // Checked under the lock, so it agrees with the constructor's hand-over of the pending
            // tags.
            if (gestureLog != null) {
                gestureLog.addTag(tag);
            } else {
                pendingTags.add(tag);
            }
        }
    }

    public void onKeyboardEvent(KeyboardEventRecord event) {
        if (isModeAllowed("eventKeyboard")) {
            // The readings are the listeners' latest values at the moment the keyboard event
            // arrives, paired with the screen last set by a touch-down.
            new EventSubmitter(new EventSnapshot(event, currentScreen, accelerometer.getValues(),
                    gyroscope.getValues(), linearAccelerometer.getValues())).submit();
        }
    }

    void addInteraction(InteractionRecorder interaction) {
        // gestureLog is set by the constructor, so these methods work only after a session exists.
        gestureLog.addGesture(interaction);
    }

    void addSnapshot(EventSnapshot snapshot) {
        gestureLog.addKeyboardEvent(snapshot);
    }
}
