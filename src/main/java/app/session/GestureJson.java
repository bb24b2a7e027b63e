package app.session;

import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.gesture.EventSnapshot;
import app.gesture.GestureListener;
import app.logging.Logger;
import app.config.AppConfig;

/**
 * One gesture as sent to the server: either a touch sequence or a single keyboard event.
 */
class GestureJson {

    public long epochTs;
    public long timestamp;
    public int type;
    private long counter;
    private String activityName;
    private List<TouchSnapshot> items = new ArrayList<>();
    private JSONObject additionalData = new JSONObject();
    private EventSnapshot keyboardData;

    /**
     * Errors are logged, leaving items empty; startTime goes to timestamp and endTime to epochTs.
     */
    GestureJson(long startTime, long endTime, long counter, int targetId,
                ArrayList<MotionEvent> touches,
                ArrayList<Double[]> xSamples, ArrayList<Double[]> ySamples,
                ArrayList<Double[]> pressureSamples, String activityName) {

        try {
            this.type = targetId;
            this.counter = counter;
            this.timestamp = startTime;
            this.epochTs = endTime;
            this.activityName = activityName;
            this.items = buildItems(touches, xSamples, ySamples, pressureSamples, targetId);

        } catch (Exception e) {
            Logger.logError("Failed to create GestureJson instance", e);
        }
    }

    /**
     * Keyboard gestures always use type 10; a null snapshot leaves the object with default fields.
     */
    GestureJson(long counter, EventSnapshot eventSnapshot) {
        if (eventSnapshot != null) {

            this.type = 10;
            this.counter = counter;
            this.keyboardData = eventSnapshot;
            this.activityName = eventSnapshot.getScreen();
            this.timestamp = eventSnapshot.getTapTimestamp();
            this.epochTs = eventSnapshot.getEventTimestamp();
            this.items = buildKeyboardItems(eventSnapshot);

            putAdditionalData("isKeyboardGesture", "1");
            // Screen width and height are stored under the keyboard target keys, as the code does.
            putAdditionalData("keyboardTargetId", String.valueOf(eventSnapshot.getScreenWidth()));
            putAdditionalData("keyboardTargetType", String.valueOf(eventSnapshot.getScreenHeight()));

            if (AppConfig.isRawDataEnabled()) {
                putAdditionalData("keyboardRawX", String.valueOf(eventSnapshot.getTouchX()));
                putAdditionalData("keyboardRawY", String.valueOf(eventSnapshot.getTouchY()));
            }
        }
    }

    /**
     * One snapshot per MotionEvent; missing or empty sample arrays at an index become null.
     */
    private ArrayList<TouchSnapshot> buildItems(ArrayList<MotionEvent> touches, ArrayList<Double[]> xSamples, ArrayList<Double[]> ySamples,
                                                ArrayList<Double[]> touchPressureSamples, int targetId) {
        ArrayList<TouchSnapshot> data = new ArrayList<>();
        for (int i = 0; i < touches.size(); i++) {
            Double[] x = hasSample(xSamples, i) ? xSamples.get(i) : null;
            Double[] y = hasSample(ySamples, i) ? ySamples.get(i) : null;
            Double[] pressure = hasSample(touchPressureSamples, i) ? touchPressureSamples.get(i) : null;

            data.add(new TouchSnapshot(touches.get(i), x, y, pressure, targetId));
        }

        return data;
    }

    /**
     * Always two snapshots: processed and raw readings. Size and pressure are -1 unless raw data
     * is enabled.
     */
    private List<TouchSnapshot> buildKeyboardItems(EventSnapshot eventSnapshot) {
        double touchSize = AppConfig.isRawDataEnabled() ? eventSnapshot.getTouchSize() : -1;
        double touchPressure = AppConfig.isRawDataEnabled() ? eventSnapshot.getTouchPressure() : -1;

        return Arrays.asList(
                new TouchSnapshot(touchSize, touchPressure, eventSnapshot.getDownTimestamp(),
                        eventSnapshot.getAccelerometer(), eventSnapshot.getGyroscope(), eventSnapshot.getLinearAccelerometer()),
                new TouchSnapshot(touchSize, touchPressure, eventSnapshot.getRawDownTimestamp(),
                        eventSnapshot.getRawAccelerometer(), eventSnapshot.getRawGyroscope(), eventSnapshot.getRawLinearAccelerometer())
        );
    }

    /**
     * Samples evenly across items. With 10 items and factor 0.5: round(max(5, 2)) = 5 samples,
     * rate 9/4 = 2.25, indices 0, 2, 5, 7, 9.
     */
    private JSONArray reduceSnapshots() {
        double reduceFactor = RemoteConfig.getInstance().getSnapshotsReduceFactor();
        // Capped at 1.0 so at most everything but the two-sample floor is dropped.
        reduceFactor = Math.min(reduceFactor, 1.0);
        // The minimum of 2 keeps first and last snapshot; with a single item the min in the loop
        // limits output to that one.
        int numberOfSamples = (int) Math.round(Math.max(items.size() * (1 - reduceFactor), 2));
        double newSamplingRate = (items.size() - 1) / (double) (numberOfSamples - 1);
        JSONArray data = new JSONArray();

        for (int i = 0, min = Math.min(items.size(), numberOfSamples); i < min; i++) {
            int sampleNumber = (int) Math.round(i * newSamplingRate);
            TouchSnapshot touchSnapshot = items.get(sampleNumber);
            data.put(touchSnapshot.toJson());
        }

        int removedCount = items.size() - data.length();
        Logger.logDebug(removedCount + " snapshots reduced from " + items.size());

        try {
            additionalData.put("snapshotsReduceFactor", reduceFactor);
        } catch (JSONException e) {
            Logger.logError("Failed to add reduce factor to additional data", e);
        }

        return data;
    }

    private void putAdditionalData(String name, Object value) {
        try {
            additionalData.put(name, value);
        } catch (JSONException e) {
            Logger.logException(e, "Failed to put additional data in json");
        }
    }

    /**
     * True only when the list exists, reaches index and holds a non-empty array.
     */
    private boolean hasSample(ArrayList<Double[]> samples, int index) {
        return samples != null && index < samples.size() && samples.get(index).length > 0;
    }

    private JSONObject getAdditionalData() {
        return additionalData;
    }

    /**
     * Called on every toJson, overwriting the same keys rather than adding entries.
     */
    private void addDeviceData() {
        try {
            putAdditionalData("widthPixels", AppConfig.displayMetrics.widthPixels);
            putAdditionalData("heightPixels", AppConfig.displayMetrics.heightPixels);
        } catch (Exception e) {
            Logger.logException(e, "Failed to put display metrics");
        }

        putAdditionalData("clientDigest", RemoteConfig.getInstance().getClientDigest());
        putAdditionalData("activityName", activityName);
        addOrientation();
        addScreenSize();
    }

    private void addOrientation() {
        try {
            int orientation = GestureListener.appContext.getResources().getConfiguration().orientation;
            putAdditionalData("deviceOrientation", orientation);
        } catch (Exception e) {
            Logger.logException(e, "Failed to put device orientation");
        }
    }

    private void addScreenSize() {
        try {
            // Display.getRealSize needs API 17; older devices simply omit realSizeX and realSizeY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                AppConfig.display.getRealSize(point);
                putAdditionalData("realSizeX", point.x);
                putAdditionalData("realSizeY", point.y);
            }
        } catch (Exception e) {
            Logger.logException(e, "Failed to put real screen dimensions");
        }
    }

    public boolean hasKeyboardData() {
        return keyboardData != null;
    }

    /**
     * Snapshots are reduced first because reduceSnapshots writes the factor into additionalData
     * before it is attached.
     */
    JSONObject toJson() {
        JSONArray itemsJson = reduceSnapshots();
        JSONObject buf = new JSONObject();
        try {
            buf.put("type", type);
            buf.put("counter", counter);
            buf.put("timestamp", timestamp);
            buf.put("epochTs", epochTs);
            buf.put("snapshots", itemsJson);
            addDeviceData();
            buf.put("additionalData", getAdditionalData());

            Logger.logDebug("Gesture " + counter + " of type " + type);
        } catch (JSONException e) {
            Logger.logError("Failed to create gesture json", e);
        }

        return buf;
    }
}
