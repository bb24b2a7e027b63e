/*
 * Gathers one touch at a time into static lists. onTouchDown starts fresh lists, and the detector
 * callbacks append each event with the session's current sensor readings. The touch ends either in
 * onSingleTapUp with a TapGestureRecorder, or in onTouchUp with a ScrollGestureRecorder when a
 * scroll was seen. All state is static, so every instance shares the one touch in progress.
 */
package app.gesture;

import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;

import app.config.AppConfig;
import app.logging.Logger;

/**
 * Collects the events of the touch in progress, each with the sensor readings at that moment,
 * and hands a finished tap or scroll to its recorder. Touches arrive on the main thread only.
 */
public class TouchTracker implements GestureDetector.OnGestureListener {
    /**
     * Taken from AppConfig.eventCallback at construction, so that field must be set first
     * (TokenManager's constructor sets it); record dereferences its sensor listeners.
     */
    static GestureListener session;
    /** Uptime of the current touch-down. */
    static long referenceTime;
    static long lastTapTime;
    private static Context context;
    private static boolean scrolling;
    private static ArrayList<MotionEvent> events = new ArrayList<>();
    private static ArrayList<Double[]> accelerometerValues = new ArrayList<>();
    private static ArrayList<Double[]> gyroscopeValues = new ArrayList<>();
    private static ArrayList<Double[]> linearAccelValues = new ArrayList<>();

    public TouchTracker(Context context) {
        TouchTracker.context = context.getApplicationContext();
        session = AppConfig.eventCallback;
    }

    /**
     * Starts new lists, since the recorders keep the lists of the touch they were given.
     */
    static void onTouchDown(String screenName) {
        GestureListener.currentScreen = screenName;
        // Taken on the uptime clock, the same clock as MotionEvent event times.
        referenceTime = SystemClock.uptimeMillis();
        scrolling = false;
        // onTouchDown must run before the detector's onDown for the same touch, or the down event
        // lands in the lists discarded here.
        events = new ArrayList<>();
        accelerometerValues = new ArrayList<>();
        gyroscopeValues = new ArrayList<>();
        linearAccelValues = new ArrayList<>();
    }

    /**
     * Ends a scroll; a tap is ended by the detector's onSingleTapUp instead.
     */
    static void onTouchUp(MotionEvent event, String sessionId) {
        // Skipped for taps and for a touch with no recorded events, so get(0) below always has an
        // element.
        if (scrolling && !events.isEmpty()) {
            scrolling = false;
            // The up event is appended first, so the scroll spans from the down event to the lift.
            record(event);
            Logger.logDebug("scroll on %s", sessionId);
            new ScrollGestureRecorder(events.get(0), events.get(events.size() - 1), context, events,
                    accelerometerValues, gyroscopeValues, linearAccelValues,
                    events.get(0).getEventTime(), event.getEventTime()).handleScroll();
        }
    }

    private static void record(MotionEvent event) {
        // The event is copied because the framework recycles MotionEvent objects after dispatch.
        events.add(MotionEvent.obtain(event));
        // The four lists grow together, so index i of each list belongs to the same event.
        accelerometerValues.add(session.accelerometer.getValues());
        gyroscopeValues.add(session.gyroscope.getValues());
        linearAccelValues.add(session.linearAccelerometer.getValues());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        record(e);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        record(e);
        // events.get(0) is the down event from onDown, so the recorded span runs from touch-down
        // to this up event.
        new TapGestureRecorder(e, events, accelerometerValues, gyroscopeValues, linearAccelValues,
                events.get(0).getEventTime(), e.getEventTime()).handleTap();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Marks the touch as a scroll so onTouchUp records it; a tap that never scrolls is left to
        // onSingleTapUp.
        scrolling = true;
        record(e2);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
