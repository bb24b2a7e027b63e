/*
 * Builds one InteractionRecorder for a single tap and adds it to the shared TouchTracker session.
 * The constructor only stores the tap event, the collected events and the sensor lists. handleTap
 * adds the samples, updates TouchTracker.lastTapTime and submits the recorder, and it logs any
 * failure rather than rethrowing it.
 */
package app.gesture;

import android.view.MotionEvent;

import java.util.ArrayList;

import app.logging.Logger;
import app.session.InteractionRecorder;

class TapGestureRecorder {
    private MotionEvent tapEvent;
    private ArrayList<MotionEvent> eventList;
    private ArrayList<Double[]> accelerometerValues;
    private ArrayList<Double[]> gyroscopeValues;
    private ArrayList<Double[]> linearAccelValues;
    private long startTime;
    private long endTime;

    TapGestureRecorder(MotionEvent tapEvent, ArrayList<MotionEvent> eventList, ArrayList<Double[]> accelerometerValues,ArrayList<Double[]> gyroscopeValues, ArrayList<Double[]> linearAccelValues, long startTime, long endTime) {
        try {
            this.tapEvent = tapEvent;
            this.eventList = eventList;
            this.accelerometerValues = accelerometerValues;
            this.gyroscopeValues = gyroscopeValues;
            this.linearAccelValues = linearAccelValues;
            this.startTime = startTime;
            this.endTime = endTime;
        } catch (Exception ev) {
            Logger.logException(ev, "Failed to init tap");
        }
    }

    public void handleTap() {
        try {
            InteractionRecorder detailRecorder = new InteractionRecorder(TouchTracker.session.id, eventList, accelerometerValues,gyroscopeValues,linearAccelValues, startTime, endTime);
            detailRecorder.keyboardTargetId = "10";
            // Set before any sample is added, so the static tap time is updated even if a later
            // step throws.
            TouchTracker.lastTapTime= tapEvent.getEventTime();
            // Tap time relative to TouchTracker.referenceTime; for example, 5300 minus 5000 gives
            // 300.
            detailRecorder.addSample(tapEvent.getEventTime()-TouchTracker.referenceTime, 0);
            detailRecorder.addSample(tapEvent.getSize(), 1);

            // Pressure is recorded only when it isn't exactly 1.0.
            if (tapEvent.getPressure()!=1.0){
                detailRecorder.addSample(tapEvent.getPressure(), 2);
            }
            TouchTracker.session.addInteraction(detailRecorder);

        } catch (Exception e) {
            Logger.logException(e, "Failed to run tap");
        }
    }
}
