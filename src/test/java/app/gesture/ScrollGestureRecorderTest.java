/*
 * Drives ScrollGestureRecorder with five two-point swipes and checks the direction code that each
 * swipe records. The static session and gesture log are replaced first, so every recorded gesture
 * lands in a list, in order, instead of going any further.
 */
package app.gesture;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.InteractionRecorder;

@RunWith(RobolectricTestRunner.class)
public class ScrollGestureRecorderTest {
    @Test
    public void scrollDirectionFollowsTheDominantAxis() {
        Context context = RuntimeEnvironment.getApplication();
        TouchTracker.session = new GestureListener(context);
        final List<InteractionRecorder> recorded = new ArrayList<>();
        GestureListener.gestureLog = new InteractionRecorder(0, 0, 0) {
            @Override
            public synchronized void addGesture(InteractionRecorder gesture) {
                recorded.add(gesture);
            }
        };

        scroll(context, 600, 500, 200, 520);   // leftward
        scroll(context, 200, 500, 600, 480);   // rightward
        scroll(context, 300, 200, 310, 900);   // raw Y grows: "upward"
        scroll(context, 300, 900, 290, 200);   // raw Y shrinks: "downward"
        scroll(context, 100, 100, 400, 400);   // diagonal: no direction

        String[] targets = new String[recorded.size()];
        for (int i = 0; i < targets.length; i++) {
            targets[i] = recorded.get(i).keyboardTargetId;
        }
        // Tracing the first swipe: dx is -400 and dy is 20, so the X axis dominates and gives "6";
        // in the diagonal swipe |dx| and |dy| are both 300, no axis dominates, and the code is
        // "0".
        assertArrayEquals(new String[]{"6", "7", "8", "9", "0"}, targets);
    }

    private static void scroll(Context context, float x1, float y1, float x2, float y2) {
        // Only a down event and an up event 200 ms apart are built, so the recorder sees just the
        // start and end points.
        MotionEvent first = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0);
        MotionEvent last = MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, x2, y2, 0);
        ArrayList<MotionEvent> events = new ArrayList<>();
        events.add(first);
        events.add(last);
        new ScrollGestureRecorder(first, last, context, events, null, null, null, 0, 200).handleScroll();
    }
}
