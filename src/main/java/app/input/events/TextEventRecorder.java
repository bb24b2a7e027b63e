/*
 * Collects text-change events from keyboard records into interaction records and buffers the
 * finished ones for upload. recordTextChange opens an interaction on the first change, building a
 * state id and taking the next counter value, and appends to that interaction on later changes.
 * endInteraction moves the open interaction into the finished list and asks the gesture log to
 * flush once the list reaches the configured buffer size. drainJson serializes and empties that
 * list. Both callbacks run under the instance monitor, and the finished list is also guarded by a
 * separate lock, so drainJson takes only that lock.
 */
package app.input.events;

import android.os.SystemClock;
import android.text.InputType;

import app.gesture.GestureListener;
import app.keyboard.KeyboardEventRecord;
import app.logging.Logger;
import app.session.RemoteConfig;
import app.session.SdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class TextEventRecorder implements TextEventListener {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built instance.
     */
    private static volatile TextEventRecorder _this = null;
    private InteractionRecord current;
    private final Object lock = new Object();
    /**
     * Handed to each new interaction and then incremented; nothing resets it, so values keep
     * rising for the life of the singleton.
     */
    private int currentCounter = 0;
    /**
     * Finished interactions waiting for drainJson; only touched while holding lock, and replaced
     * with a fresh list on each drain.
     */
    private List<InteractionRecord> finishedInteractions = new ArrayList<>();

    private TextEventRecorder() {

    }

    public static TextEventRecorder getInstance() {
        if (_this == null) {
            synchronized (TextEventRecorder.class) {
                if (_this == null) {
                    _this = new TextEventRecorder();
                }
            }
        }
        return _this;
    }

    private String genStateIdFrom(KeyboardEventRecord record) {
        String secureOrNonsecure = "secure";
        // Only a plain text password field counts as secure
        if (record.targetType != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            secureOrNonsecure = "nonsecure";
        }
        // Joins the input type, the field's x and y (six decimals from %f), the tag name and the
        // secure flag. For example, type 129, x 12.5 and y 300 give
        // "129-12.500000-300.000000-name-secure". Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US,"%s-%f-%f-%s-%s", record.targetType, record.editTextX, record.editTextY, record.tagName, secureOrNonsecure);
    }

    private TextEvent newTextEventFrom(KeyboardEventRecord record) {
        // Epoch time comes from the wall clock, and event time comes from uptime since boot, which
        // excludes deep sleep.
        return new TextEvent("onTextChanged", System.currentTimeMillis(), SystemClock.uptimeMillis(), record.length, record.selectionStart, record.selectionEnd);
    }

    /**
     * Active only when the SDK is enabled, SdkUtils.shouldTrack() returns false, "onTextChanged"
     * is not blacklisted, sending on keyboard-up is on and the eventKeyboard mode is allowed. Each
     * callback rechecks this.
     */
    private boolean isRecordingOn() {
        return (RemoteConfig.getInstance().isSdkEnabled() &&
                !SdkUtils.shouldTrack() &&
                !RemoteConfig.getInstance().getEventsBlacklist().contains("onTextChanged") &&
                RemoteConfig.getInstance().shouldSendOnKeyboardUp() &&
                GestureListener.isModeAllowed("eventKeyboard")
        );
    }

    private void startNewRecording(KeyboardEventRecord record) {
        String stateId = this.genStateIdFrom(record);
        List<TextEvent> events = new ArrayList<>();
        events.add(this.newTextEventFrom(record));

        // The counter is read before it is incremented, so the first interaction gets 0.
        this.current = new InteractionRecord(stateId, record.targetId, record.targetType, record.tagName, this.currentCounter++, events);
    }

    @Override
    synchronized public void recordTextChange(KeyboardEventRecord record) {
        try {
            // A null record, or recording being off, discards any open interaction, so changes
            // made before that never merge into a later interaction.
            if (record == null || !this.isRecordingOn()) {
                this.current = null;
                return;
            }

            if (current == null) {
                this.startNewRecording(record);
            } else {
                List<TextEvent> events = current.events;
                if (events != null) {
                    events.add(this.newTextEventFrom(record));
                }
            }
        } catch (Exception e) {
            Logger.logException(e, "onTextChanged listener failed");
        }
    }

    /**
     * Serializes every finished interaction with the given flag, then swaps in an empty list. If a
     * toJson call throws partway, the exception escapes before the swap, so the list is kept.
     */
    public JSONArray drainJson(boolean identifiedTextLengthOn) throws JSONException {
        JSONArray result = new JSONArray();
        synchronized (this.lock) {
            for (InteractionRecord record : this.finishedInteractions) {
                result.put(record.toJson(identifiedTextLengthOn));
            }
            this.finishedInteractions = new ArrayList<>();
        }
        return result;
    }

    @Override
    synchronized public void endInteraction() {
        try {
            // With recording off, or nothing open, there is nothing to finish; current is cleared
            // in both cases.
            if (!this.isRecordingOn() || this.current == null) {
                this.current = null;
                return;
            }
            int newSize = 0;
            synchronized (this.lock) {
                this.finishedInteractions.add(this.current);
                // The size is captured while the lock is held, so the threshold check below needs
                // no further locking.
                newSize = this.finishedInteractions.size();
            }
            this.current = null;

            // For example, 10 finished interactions with a buffer size of 10 trigger a flush. The
            // list itself is emptied only by drainJson.
            if (newSize >= RemoteConfig.getInstance().getBufferSize()) {
                GestureListener.gestureLog.flush();
            }

        } catch (Exception e) {
            Logger.logException(e, "blur listener failed");
        }
    }
}
