/*
 * Runs the SDK end to end against the fixture server. A tap, a scroll and one accelerometer
 * reading go through a real activity window, followed by keystrokes in a text field, and the test
 * checks the batches the server receives. With a gesture buffer of two, the tap and the scroll
 * fill one batch. The keystrokes go out on an explicit flush.
 */
package belroria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class BelroRiaInteractionTest {
    @Test
    public void tapsScrollsKeysAndSensorReadingsGoToTheCollectorInBatches() throws Exception {
        // A bufferSize of 2 makes the SDK send as soon as two gestures are buffered; a
        // maxSensorSamples of 100 is far above the single reading sent here.
        SdkFixture sdk = new SdkFixture(SdkFixture.APP_SECRET,
                new JSONObject().put("bufferSize", 2).put("maxSensorSamples", 100));
        SdkFixture.await(() -> !sdk.ready.isEmpty());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout layout = new LinearLayout(activity);
        EditText email = new EditText(activity);
        // Id 7 is what the keyboard payload must report as elementId.
        email.setId(7);
        EditText other = new EditText(activity);
        layout.addView(email);
        layout.addView(other);
        activity.setContentView(layout);
        // The activity is started, resumed and made visible before its window gets touches, and
        // idling the looper runs the work those steps post.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        Sensor accelerometer = sdk.sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // One accelerometer reading stamped with the current time; its y value of 9.75 is later
        // checked both in the tap's first snapshot and in the batch's raw accelerometer data.
        shadowOf(sdk.sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{0.5f, 9.75f, 0.25f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        // Events go to the window's callback, the same entry point the framework uses for real
        // touches.
        Window.Callback window = activity.getWindow().getCallback();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 60 ms apart, form the tap.
        touch(window, t, t, MotionEvent.ACTION_DOWN, 300, 600);
        touch(window, t, t + 60, MotionEvent.ACTION_UP, 300, 600);
        // The finger goes from y 1200 to 700 while x drifts only 12 pixels, so the vertical axis
        // dominates and the scroll is type 9.
        touch(window, t + 200, t + 200, MotionEvent.ACTION_DOWN, 500, 1200);
        touch(window, t + 200, t + 250, MotionEvent.ACTION_MOVE, 505, 1000);
        touch(window, t + 200, t + 300, MotionEvent.ACTION_MOVE, 510, 800);
        touch(window, t + 200, t + 350, MotionEvent.ACTION_UP, 512, 700);

        // the buffer of two gestures is full: a tap (type 10) and a scroll up the screen (type 9)
        JSONObject touches = sdk.server.awaitBatch(b -> b.optJSONArray("gestures").length() == 2, 10000);
        assertNotNull(touches);
        JSONArray gestures = touches.getJSONArray("gestures");
        assertEquals(10, gestures.getJSONObject(0).getInt("type"));
        assertEquals(9, gestures.getJSONObject(1).getInt("type"));
        JSONObject firstSnapshot = gestures.getJSONObject(0).getJSONArray("snapshots").getJSONObject(0);
        assertEquals(9.75, firstSnapshot.getDouble("yaccelerometer"), 1e-6);
        assertEquals(9.75, touches.getJSONArray("accelerometerData").getJSONObject(0).getDouble("y"), 1e-6);

        // Two characters are typed into the email field, then focus moves to the other field, and
        // flush sends whatever is buffered.
        email.requestFocus();
        email.append("a");
        email.append("b");
        other.requestFocus();
        BelroRia.flush();

        JSONObject keys = sdk.server.awaitBatch(b -> b.optJSONObject("modes").has("Keyboard"), 10000);
        assertNotNull(keys);
        assertEquals(2, keys.getJSONArray("gestures").length());
        JSONObject text = keys.getJSONArray("keyboardInteractionPayloads").getJSONObject(0);
        assertEquals(7, text.getInt("elementId"));
        // The second event's currentLength is 2, the text length after "a" and then "b".
        assertEquals(2, text.getJSONArray("events").getJSONObject(1).getInt("currentLength"));
    }

    /**
     * obtain takes the down time, event time, action and coordinates; the event is recycled once
     * dispatchTouchEvent returns.
     */
    private static void touch(Window.Callback window, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }
}
