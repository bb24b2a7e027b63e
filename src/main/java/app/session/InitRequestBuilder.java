package app.session;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.gesture.GestureTag;
import app.input.events.TextEventRecorder;
import app.logging.Logger;
import app.metrics.Telemetry;
import app.token.TokenManager;
import app.device.DeviceIdStore;
import app.config.AppConfig;

/**
 * Assembles the JSON body for one gesture post; every part is built defensively so one failed
 * field never aborts the request.
 */
class InitRequestBuilder {

    private ArrayList<GestureJson> gestures = new ArrayList<>();
    private JSONObject modes;
    private JSONArray accelerometerData;
    private JSONArray gyroscopeData;
    private JSONArray linearAccelerometerData;
    private JSONArray rotationData;
    private List<GestureTag> tags;

    /**
     * A null or empty list is accepted here, but buildRequest later needs a non-null list to size.
     */
    InitRequestBuilder(ArrayList<GestureJson> gestures) {
        try {
            this.gestures = gestures;
            modes = buildModeJson(
                    AppConfig.uiMode,
                    AppConfig.identityMode,
                    AppConfig.environment
            );

            // Only the first gesture is checked; GestureRequest fills a batch with either all
            // keyboard gestures or all touch gestures.
            if(gestures != null && !gestures.isEmpty() && gestures.get(0).hasKeyboardData()) {
                modes.put("Keyboard", "1");
            }

        } catch (Exception e) {
            Logger.logError("Failed to create buffer json. " + e.getMessage());
        }
    }

    /**
     * Each GestureJson.toJson call also reduces snapshots and adds device data to that gesture.
     */
    private JSONArray buildGesturesJson() {
        JSONArray gesturesData = new JSONArray();

        if(gestures.size() > 0) {
            for (int i = 0; i < gestures.size(); i++) {
                GestureJson json = gestures.get(i);
                gesturesData.put(json.toJson());
            }
        }

        return gesturesData;
    }

    private JSONArray buildKeyboardJson(String username) {
        try {
            // Keystrokes are excluded only for a real username; an empty one, or one equal to the
            // device id, counts as anonymous.
            boolean excludeUsername = !TextUtils.isEmpty(username) && !username.equals(DeviceIdStore.getDeviceId());
            return TextEventRecorder.getInstance().drainJson(excludeUsername);
        } catch (Exception e) {
            Logger.logException(e, "Failed to create keyboard json");
            return new JSONArray();
        }
    }

    private JSONObject buildMetricsJson(int index) {
        try {
            return Telemetry.getInstance().collect(index);
        } catch (Exception e) {
            Logger.logError("Failed to create metrics json", e);
            return new JSONObject();
        }
    }

    /**
     * Values are stored as strings, e.g. uiMode 2 becomes "2".
     */
    private JSONObject buildModeJson(int uiMode, int identityMode, int debugMode) {
        JSONObject modesData = new JSONObject();

        try {
            modesData.put("UI", String.valueOf(uiMode));
            modesData.put("Identity", String.valueOf(identityMode));
            modesData.put("isDebugMode", String.valueOf(debugMode));
        } catch (Exception e) {
            Logger.logError("Failed to create mode json. " + e.getMessage());
        }

        return modesData;
    }

    /**
     * Swallows put failures so later fields are still added; a null value removes the key under
     * org.json rules.
     */
    private void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.logException(e, "Failed to add data to buffer json");
        }

    }

    /**
     * A tag that fails to serialize is skipped and the remaining tags are still added.
     */
    private JSONArray buildTagsJson() {
        JSONArray tagsData = new JSONArray();
        if(tags != null && !tags.isEmpty()) {
            for(int i = 0; i < tags.size(); ++i) {
                JSONObject tag = new JSONObject();

                try {
                    GestureTag gestureTag = tags.get(i);
                    tag.put("name", gestureTag.getName());
                    tag.put("timestamp", gestureTag.getTimestamp());
                    tag.put("epochTs", gestureTag.getEpochTs());

                    tagsData.put(tag);
                } catch (JSONException e) {
                    Logger.logError("Failed to create tag as json. " + e.getMessage());
                }
            }
        }

        return tagsData;
    }

    /**
     * Mutates the shared modes object, so calling this twice in keyboard mode keeps the flag;
     * index is the running post number.
     */
    String buildRequest(String username, String appSessionId, boolean isKeyboardMode, int index) {
        JSONArray gesturesData = this.buildGesturesJson();

        try {
            if(isKeyboardMode) {
                modes.put("isKeyboardGesture", 1);
            }
        } catch (JSONException e) {
            Logger.logError("Failed to put to mode json. " + e.getMessage());
        }

        JSONObject jsonObject = new JSONObject();
        // No code in this block throws JSONException since putSafely catches it; the dead throw
        // only makes the catch compile.
        try {
            // keeps the JSONException handler below valid for the compiler
            if (false) {
                throw (JSONException) null;
            }
            putSafely(jsonObject, "username", username);
            putSafely(jsonObject, "applicationId", AppConfig.appName);
            putSafely(jsonObject, "deviceType", AppConfig.deviceType);
            putSafely(jsonObject, "deviceId", DeviceIdStore.getDeviceId());
            // Fields whose source is null, such as unset sensor arrays, are left out of the body.
            putSafely(jsonObject, "modes", this.modes);
            putSafely(jsonObject, "metricsData", this.buildMetricsJson(index));
            putSafely(jsonObject, "gestures", gesturesData);
            putSafely(jsonObject, "keyboardInteractionPayloads", this.buildKeyboardJson(username));
            putSafely(jsonObject, "appSessionId", appSessionId);
            putSafely(jsonObject, "tags", this.buildTagsJson());
            putSafely(jsonObject, "accelerometerData", this.accelerometerData);
            putSafely(jsonObject, "gyroscopeData", this.gyroscopeData);
            putSafely(jsonObject, "linearAccelerometerData", this.linearAccelerometerData);
            putSafely(jsonObject, "stToken", TokenManager.getToken());
            putSafely(jsonObject, "index", index);
            // A fresh UUID per call, so two builds of the same data get different payload ids.
            putSafely(jsonObject, "payloadId", UUID.randomUUID().toString());
            putSafely(jsonObject, "rotationData", this.rotationData);
        } catch (JSONException e) {
            Logger.logError("Failed to create init request data as json. " + e.getMessage());
        }

        return jsonObject.toString();
    }

    void setTags(List<GestureTag> tags) {
        this.tags = tags;
    }

    void setAccelerometerData(JSONArray data) {
        this.accelerometerData= data;
    }

    void setGyroscopeData(JSONArray data) {
        this.gyroscopeData= data;
    }

    /**
     * Smaller header without gestures or sensors; note it uses AppConfig.username, not a passed-in
     * name.
     */
    JSONObject buildTagJson() {
        JSONObject buf = new JSONObject();
        try {
            buf.put("username", AppConfig.userId);
            buf.put("applicationId", AppConfig.appName);
            buf.put("deviceType", AppConfig.deviceType);
            buf.put("deviceId", DeviceIdStore.getDeviceId());
            buf.put("modes", this.modes);

        } catch (JSONException e) {
            Logger.logError("Failed to create tag as json. " + e.getMessage());
        }
        return buf;
    }

    void setLinearAccelerometerData(JSONArray data) {
        this.linearAccelerometerData= data;
    }

    void setRotationData(JSONArray data) {
        this.rotationData= data;
    }

    /**
     * For callers without gestures; gestures stays an empty list, so buildRequest still works.
     */
    InitRequestBuilder() {
        try {
            modes = buildModeJson(
                    AppConfig.uiMode,
                    AppConfig.identityMode,
                    AppConfig.environment
            );
        } catch (Exception e) {
            Logger.logError("Failed to create buffer json. " + e.getMessage());
        }
    }
}
