/*
 * Attaches to one activity's window and turns edits in its EditText fields into
 * KeyboardEventRecords. A global focus listener watches each field from its first focus and ends
 * the text interaction when a field loses focus; registerEditText watches a field by id before it
 * is focused. Every text change goes first to the TextEventListener and then to the
 * KeyboardListener. When the decor view leaves its window, all watchers are removed and the
 * listener is told through onReleased.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.Map;
import java.util.WeakHashMap;

import app.input.events.TextEventListener;
import app.input.keymap.KeyLayouts;

/**
 * Watches the edit fields of one activity: each field is watched from its first focus, every
 * text change becomes a KeyboardEventRecord for both listeners, and losing focus ends the text
 * interaction. Released when the activity's window goes away. The typed text itself is not kept.
 */
public class KeyboardWatcher {
    public interface KeyboardListener {
        void onKeyboardEvent(KeyboardEventRecord event);

        void onReleased();
    }

    private final Activity activity;
    private final KeyboardListener listener;
    private final TextEventListener textListener;
    /**
     * Weak keys let a discarded field be collected even while it is still listed; the map also
     * stops a field from being watched twice.
     */
    private final Map<EditText, TextWatcher> watched = new WeakHashMap<>();
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (oldFocus instanceof EditText) {
                // Focus leaving any EditText ends the current interaction, even when focus moves
                // straight to another EditText.
                textListener.endInteraction();
            }
            if (newFocus instanceof EditText) {
                watch((EditText) newFocus);
            }
        }
    };

    public KeyboardWatcher(Activity activity, KeyboardListener listener, TextEventListener textListener) {
        this.activity = activity;
        this.listener = listener;
        this.textListener = textListener;
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removed first so this callback runs only once; release then drops every watcher
                // and the focus listener.
                v.removeOnAttachStateChangeListener(this);
                release(v);
            }
        });
        // The focus listener only sees later changes, so a field that is already focused at
        // construction is watched here.
        View focused = activity.getCurrentFocus();
        if (focused instanceof EditText) {
            watch((EditText) focused);
        }
    }

    public void registerEditText(int viewId) {
        // Ids that are missing or not EditTexts are ignored.
        View view = activity.findViewById(viewId);
        if (view instanceof EditText) {
            watch((EditText) view);
        }
    }

    private void watch(final EditText editText) {
        // A second TextWatcher on the same field would report each change twice.
        if (watched.containsKey(editText)) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KeyboardEventRecord record = buildRecord(editText, s, start, before, count);
                // The TextEventListener gets the record before the KeyboardListener, and both
                // receive the same object.
                textListener.recordTextChange(record);
                listener.onKeyboardEvent(record);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(watcher);
        watched.put(editText, watcher);
    }

    /**
     * The operation is the net number of characters added (negative when removed). For a typed
     * character, x and y are its key's position on the keyboard, as fractions of its width and
     * height; otherwise they stay unset.
     */
    private static KeyboardEventRecord buildRecord(EditText editText, CharSequence s, int start, int before, int count) {
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        KeyboardEventRecord.Builder builder = new KeyboardEventRecord.Builder();
        if (count > 0) {
            // The key looked up is the last character inserted, in the layout chosen by the
            // field's input type. Example: typing "!" after "hi" gives start 2, before 0 and count
            // 1, so charAt(2) is looked up and the operation is +1.
            PointF key = KeyLayouts.forKeyboardType(editText.getInputType()).getPosition(s.charAt(start + count - 1));
            // The same fractional values go into both the raw and the relative coordinates.
            builder.setRawXAndX(key.x, key.x).setRawYAndY(key.y, key.y);
        }
        // Deleting one character gives before 1 and count 0, so the operation is -1 and no key
        // position is set; pasting three characters over two gives +1 and the position of the last
        // pasted one. Length is the whole text after the change, and the three clocks match
        // EventSnapshot's timestamp getters.
        return builder
                .setTargetId(editText.getId())
                .setTargetType(editText.getInputType())
                .setTagName(editText.getTag() != null ? String.valueOf(editText.getTag()) : "untagged")
                .setOperation(count - before)
                .setAfterCursorIndex(start + count)
                .setSelectionStart(editText.getSelectionStart())
                .setSelectionEnd(editText.getSelectionEnd())
                .setLength(s.length())
                .setEditTextX(location[0])
                .setEditTextY(location[1])
                .setTouchUpSystemNano(System.nanoTime())
                .setTouchUpTimeMilli(System.currentTimeMillis())
                .setTouchUpTimeSysClock(SystemClock.uptimeMillis())
                .build();
    }

    private void release(View decor) {
        // After this the activity's fields are no longer watched, and focusing a field does not
        // start watching again.
        decor.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        for (Map.Entry<EditText, TextWatcher> entry : watched.entrySet()) {
            entry.getKey().removeTextChangedListener(entry.getValue());
        }
        watched.clear();
        // onReleased runs after all watchers are removed, so this watcher sends no records
        // afterwards.
        listener.onReleased();
    }
}
