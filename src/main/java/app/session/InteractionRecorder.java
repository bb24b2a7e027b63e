package app.session;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

import app.gesture.EventSnapshot;
import app.gesture.GestureListener;
import app.gesture.GestureTag;
import app.logging.Logger;
import app.logging.ThreadPools;
import app.metrics.Telemetry;
import app.sensors.SensorRegistry;
import app.sensors.TimeWindow;
import app.config.AppConfig;

/**
 * Collects touch gestures and keyboard events into batches and hands each batch to a
 * GestureRequest.
 */
public class InteractionRecorder {

    public int type;
    /**
     * Parsed as an int in GestureRequest, so it must stay numeric.
     */
    public String keyboardTargetId = "0";
    ArrayList<MotionEvent> motionEvents = new ArrayList<>();
    ArrayList<Double[]> xSamples = new ArrayList<>();
    ArrayList<Double[]> ySamples = new ArrayList<>();
    ArrayList<Double[]> pressureSamples = new ArrayList<>();
    private long startTime;
    private long endTime;
    private long lastActiveTime;
    private String clientVersion;
    private long eventCount = 0;
    private List<EventSnapshot> keyboardEvents = new ArrayList<>();
    private ArrayList<InteractionRecorder> gestures = new ArrayList<>();
    private List<GestureTag> tags = new LinkedList<>();
    private ArrayList<ArrayList<Double>> samples = new ArrayList<>();

    public InteractionRecorder(int touchCount, ArrayList<MotionEvent> motionEvents,
                               ArrayList<Double[]> xSamples, ArrayList<Double[]> ySamples,
                               ArrayList<Double[]> pressSamples, long startTime, long endTime) {
        lastActiveTime = SystemClock.elapsedRealtime();
        try {
            samples.clear();
            this.motionEvents = motionEvents;
            this.xSamples = xSamples;
            this.ySamples = ySamples;
            this.pressureSamples = pressSamples;
            this.startTime = startTime;
            this.endTime = endTime;

            // Creates 80 empty sample lists; addSample indexes must stay within 0 to 79.
            for (int i = 0; i < 80; i++) {
                samples.add(i, new ArrayList<Double>());
            }
            this.type = touchCount;
            this.clientVersion = GestureListener.currentScreen;
        } catch (Exception e) {
            Logger.logException(e, "failed to init MatrixMng");
        }
    }

    public InteractionRecorder(int touchCount, long startTime, long endTime) {
        lastActiveTime = SystemClock.elapsedRealtime();
        try {
            samples.clear();
            this.startTime = startTime;
            this.endTime = endTime;

            for (int i = 0; i < 80; i++) {
                samples.add(i, new ArrayList<Double>());
            }
            this.type = touchCount;
        } catch (Exception e) {
            Logger.logException(e, "failed to init MatrixMng");
        }
    }

    /**
     * Each collector must exist for its type, otherwise this throws and flush aborts.
     */
    private void attachSensorData(GestureRequest gestureRequest) {
        SensorRegistry registry = SensorRegistry.getInstance();

        JSONArray accelerometer = registry.getCollector(
                SensorRegistry.SensorType.ACCELEROMETER.getValue()
        ).flush();

        JSONArray gyro = registry.getCollector(
                SensorRegistry.SensorType.GYROSCOPE.getValue()
        ).flush();

        JSONArray linearAccelerometer = registry.getCollector(
                SensorRegistry.SensorType.LINEAR_ACCELEROMETER.getValue()
        ).flush();

        JSONArray orientationGyro = registry.getCollector(
                SensorRegistry.SensorType.ORIENTATION.getValue()
        ).flush();

        gestureRequest.setAccelerometerData(accelerometer);
        gestureRequest.setGyroscopeData(gyro);
        gestureRequest.setLinearAccelerometerData(linearAccelerometer);
        gestureRequest.setOrientationData(orientationGyro);
    }

    /**
     * Uses the first and last event time per gesture; an empty non-null event list throws here.
     */
    private void recordTimestamps(ArrayList<InteractionRecorder> gestures) {
        ArrayList<TimeWindow> windows = new ArrayList<>();
        for (int i = 0; i < gestures.size(); i++) {
            InteractionRecorder mng = gestures.get(i);
            ArrayList<MotionEvent> motionEvents = mng.getMotionEvents();
            if (motionEvents != null) {
                long start = motionEvents.get(0).getEventTime();
                long end = motionEvents.get(motionEvents.size() - 1).getEventTime();
                windows.add(new TimeWindow(start, end));
            }
        }
        SensorRegistry.getInstance().distributeWindows(windows);
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * An out-of-range index is logged and the value dropped.
     */
    public void addSample(double value, int index) {
        try {
            samples.get(index).add(value);
        } catch (Exception e) {
            Logger.logException(e, "failed to addSample");
        }
    }


    /**
     * A keyboard batch is flushed before touch gestures join, keeping batches single-kind.
     */
    public synchronized void addGesture(InteractionRecorder gesture) {
        try {
            if(keyboardEvents.size() > 0) {
                flush();
            }

            // Gestures with maxSnapshots or more events are dropped without counting.
            if(gesture.motionEvents.size() < RemoteConfig.getInstance().getMaxSnapshots()) {
                gestures.add(gesture);
                eventCount++;
                if (eventCount >= RemoteConfig.getInstance().getBufferSize()) {
                    flush();
                }
            }
        } catch (Exception e) {
            Logger.logException(e, "failed to addGesture");
        }
    }

    /**
     * Touch gestures are flushed first; keyboard events never trigger a size flush themselves.
     */
    public synchronized void addKeyboardEvent(EventSnapshot event) {
        if(gestures.size() > 0) {
            flush();
        }

        keyboardEvents.add(event);
        eventCount++;
    }

    private void updateMetrics() {
        try {
            Telemetry.getInstance().getGestureTimer().recordInteraction(ThreadPools.getGestureQueueSize());
            Telemetry.getInstance().getGestureTimer().recordInterval();
        } catch (Exception e) {
            Logger.logException(e, "failed to update metrics");
        }
    }

    public synchronized void addTag(String name) {
        GestureTag gestureTag = new GestureTag(name, SystemClock.uptimeMillis(), System.currentTimeMillis());
        this.tags.add(gestureTag);
    }

    private ArrayList<MotionEvent> getMotionEvents() {
        return this.motionEvents;
    }
    public synchronized int getKeyboardEventCount() {
        return keyboardEvents.size();
    }

    String getClientVersion() {
        return this.clientVersion;
    }

    public long getStartTime() {return  this.startTime;}

    /**
     * Sends even an empty batch, as the heartbeat path relies on.
     */
    public synchronized void flush() {
        try {
            lastActiveTime = SystemClock.elapsedRealtime();
            eventCount = 0;

            if(keyboardEvents.size() > 0) {
                for (EventSnapshot i : keyboardEvents) {
                    if (i != null) {
                        SensorRegistry.getInstance().addTimestamp(i.getRawDownTimestamp());
                    }
                }
            } else {
                recordTimestamps(gestures);
            }

            // The request copies and clears both lists, so the recorder's buffers are empty
            // afterwards.
            final GestureRequest gestureRequest = new GestureRequest(
                    AppConfig.userId,
                    AppConfig.sessionId,
                    gestures,
                    keyboardEvents,
                    SystemClock.elapsedRealtime()
            );

            attachSensorData(gestureRequest);
            gestureRequest.setTags(tags);
            // Tags go with this request; a new list keeps later tags out of it.
            tags = new LinkedList<>();
            updateMetrics();
            ThreadPools.execute(gestureRequest, ThreadPools.ThreadType.GESTURES);
        } catch (Exception e) {
            Logger.logException(e, "failed to send request");
        }
    }

    /**
     * Sends a tagged batch once idle time reaches the heartbeat interval, which also resets the
     * idle clock.
     */
    public synchronized void sendHeartbeatIfIdle() {
        long expired = SystemClock.elapsedRealtime() - lastActiveTime;
        boolean shouldSendHeartBeat = expired >= RemoteConfig.getInstance().getHeartBeatFrequencyMs();

        if (shouldSendHeartBeat) {
            Logger.logDebug("user still active - send Heart Beat");
            addTag("HeartBeat");
            flush();
        }
    }
}
