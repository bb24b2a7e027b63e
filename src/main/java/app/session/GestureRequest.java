package app.session;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import network.http.HttpClientProvider;
import network.http.HttpException;
import app.gesture.EventSnapshot;
import app.gesture.GestureTag;
import app.keyboard.KeyboardEventRecord;
import app.logging.Logger;
import app.config.AppConfig;
import belroria.sdk.ErrorTracker;

/**
 * Builds and posts one batch on a worker thread; batches hold either keyboard events or touch
 * gestures.
 */
class GestureRequest implements Runnable {

    /**
     * Shared by all requests; reset after a successful post or once a report is sent.
     */
    private static AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * Static and not synchronized; each run takes the next value as the request index.
     */
    private static int postCount = 0;
    private String sessionId;
    private String username;
    private ArrayList<InteractionRecorder> gestures = new ArrayList<>();
    private List<EventSnapshot> keyboardEvents = new ArrayList<>();
    private List<GestureTag> tags = new LinkedList<>();

    private JSONArray accelerometerData;
    private JSONArray gyroscopeData;
    private JSONArray linearAccelerometerData;
    private JSONArray orientationData;
    private long startTime;

    /**
     * Copies then clears the caller's lists, so the recorder starts a new batch while this one is
     * sent.
     */
    GestureRequest(String username, String sessionId,
                   ArrayList<InteractionRecorder> gestures, List<EventSnapshot> keyboardEvents,
                   long startTime) {
        this.username = username;
        this.sessionId = sessionId;

        if (gestures != null) {
            this.gestures = new ArrayList<>(gestures);
            gestures.clear();
        }

        if (keyboardEvents != null) {
            this.keyboardEvents = new ArrayList<>(keyboardEvents);
            keyboardEvents.clear();
        }

        this.startTime = startTime;
    }

    private void incrementGestureCounter() {
        AppConfig.gestureCounter++;
    }

    private void reportMissedGestures(Exception error) {
        try {
            // Reports only every threshold-th consecutive failure, e.g. threshold 3 reports on the
            // 3rd and then the 6th.
            int failures = failureCount.incrementAndGet();
            int threshold = RemoteConfig.getInstance().getFailuresToReport();

            if (failures >= threshold) {
                failureCount.set(0);
                ErrorTracker.getInstance().reportError(
                        error, "missed multiple gestures", 5000
                );
            }
        } catch (Exception ex) {
            Logger.logException(ex, "report gestures failure - something went wrong");
        }
    }

    /**
     * Counter resets only after postJson returns; an HttpException skips it and counts as a
     * failure.
     */
    private void postGestures(String request) throws HttpException {
        JSONObject response = HttpClientProvider.getClient().postJson(request);
        Logger.logForced(2, "posting gestures");
        failureCount.set(0);
        RemoteConfig.getInstance().handleDigest(response);
    }

    /**
     * Bumps the global counter before constructing, so the gesture carries the new value.
     */
    private void addKeyboardGesture(ArrayList<GestureJson> data, EventSnapshot eventSnapshot) {
        incrementGestureCounter();
        data.add(new GestureJson(AppConfig.gestureCounter, eventSnapshot));

        KeyboardEventRecord touchData = eventSnapshot.getTouchData();
        // Target type 129 is labelled secure in the tag text.
        String isDevice = touchData.targetType == 129 ? " secure" : " nonsecure";
        String info = "keyboardTag %s-%f-%f-%s: %d %d %s";

        tags.add(new GestureTag(
                String.format(Locale.US, info,
                        touchData.targetType,
                        touchData.editTextX,
                        touchData.editTextY,
                        touchData.tagName,
                        touchData.operation,
                        touchData.afterCursorIndex,
                        isDevice),
                eventSnapshot.getRawDownTimestamp(), eventSnapshot.getEpochTimestamp()
                )
        );
    }

    /**
     * Replaces the list, so keyboard tags added later in run go to the caller's list.
     */
    void setTags(List<GestureTag> tags) {
        this.tags = tags;
    }

    void setAccelerometerData(JSONArray data) {
        this.accelerometerData = data;
    }

    void setGyroscopeData(JSONArray data) {
        this.gyroscopeData = data;
    }

    void setLinearAccelerometerData(JSONArray data) {
        this.linearAccelerometerData = data;
    }

    void setOrientationData(JSONArray data) {
        this.orientationData= data;
    }

    @Override
    public void run() {
        try {
            // Batches older than the configured expiry are dropped and counted as failures instead
            // of posted.
            long expired = SystemClock.elapsedRealtime() - startTime;

            if (expired > RemoteConfig.getInstance().getInteractionExpirationMs()) {
                throw new IllegalStateException("interaction expired");
            }

            ArrayList<GestureJson> gesturesData = new ArrayList<>();
            // Keyboard events take precedence; touch gestures are used only when there are none.
            if (keyboardEvents.size() > 0) {
                for (EventSnapshot i : keyboardEvents) {
                    if (i != null) {
                        addKeyboardGesture(gesturesData, i);
                    }
                }
            } else {
                for (int i = 0; i < gestures.size(); i++) {
                    incrementGestureCounter();
                    InteractionRecorder mng = gestures.get(i);
                    long start = mng.getStartTime();
                    long end = mng.getEndTime();
                    // Throws NumberFormatException on a non-numeric id, which fails the whole
                    // batch.
                    int type = Integer.parseInt(mng.keyboardTargetId);
                    ArrayList<MotionEvent> motionEvents = mng.motionEvents;
                    ArrayList<Double[]> xSamples = mng.xSamples;
                    ArrayList<Double[]> ySamples = mng.ySamples;
                    ArrayList<Double[]> pressureSamples = mng.pressureSamples;
                    String clientVersion = mng.getClientVersion();
                    gesturesData.add(new GestureJson(start, end, AppConfig.gestureCounter, type, motionEvents, xSamples,
                            ySamples, pressureSamples, clientVersion));
                }
            }

            InitRequestBuilder builder = new InitRequestBuilder(gesturesData);
            builder.setAccelerometerData(accelerometerData);
            builder.setGyroscopeData(gyroscopeData);
            builder.setLinearAccelerometerData(linearAccelerometerData);
            builder.setRotationData(orientationData);
            builder.setTags(tags);

            // Same check as the branch above, so the mode flag matches the gesture kind built.
            boolean keyboardMode = this.keyboardEvents.size() > 0;
            String body = builder.buildRequest(
                    this.username,
                    this.sessionId,
                    keyboardMode,
                    postCount++
            );

            // The body is always built, which advances counters, even when posting is disabled.
            if(RemoteConfig.getInstance().isConfigured() && RemoteConfig.getInstance().isSdkEnabled()) {
                postGestures(body);
            }
        } catch (Exception e) {
            Logger.logException(e, "failed to process gestures");
            reportMissedGestures(e);
        }
    }
}
