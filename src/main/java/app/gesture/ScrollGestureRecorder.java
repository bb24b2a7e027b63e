/*
 * Turns one finished scroll into an InteractionRecorder tagged with a direction. The scroll
 * arrives as its first and last MotionEvent, plus the collected events and sensor readings. The
 * constructor only stores these inputs, and handleScroll does all the work. It classifies the
 * stroke from the start and end raw coordinates, adds numbered samples for angle, positions,
 * distances, duration, size and pressure, and hands the recorder to
 * TouchTracker.session.addInteraction. The direction flags start false and handleScroll only ever
 * sets them true. Any exception is logged, and that interaction is dropped.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;

import app.logging.Logger;
import app.session.InteractionRecorder;

class ScrollGestureRecorder{
    /**
     * At most one of leftward, rightward, upward and downward becomes true. horizontal and
     * vertical can't both be true, because their tilt tests need |dy/dx| below 0.25 and above 2
     * respectively.
     */
    private boolean vertical=false;
    private boolean horizontal=false;
    private boolean leftward=false;
    private boolean rightward=false;
    private boolean upward=false;
    private boolean downward=false;
    private MotionEvent firstEvent;
    private MotionEvent lastEvent;
    private ArrayList<MotionEvent> eventList;
    /**
     * The sensor lists are passed by reference straight into the InteractionRecorder, and nothing
     * in this class reads them.
     */
    private ArrayList<Double[]> accelerometerValues;
    private ArrayList<Double[]> gyroscopeValues;
    private ArrayList<Double[]> linearAccelValues;
    private Context context;
    /**
     * startTime and endTime go only to the InteractionRecorder; the duration sample is computed
     * separately from the two events' times.
     */
    private long startTime=0;
    private long endTime=0;


    ScrollGestureRecorder(MotionEvent firstEvent, MotionEvent lastEvent, Context context, ArrayList<MotionEvent> eventList, ArrayList<Double[]> accelerometerValues, ArrayList<Double[]> gyroscopeValues, ArrayList<Double[]> linearAccelValues, long startTime, long endTime){
        try{
            this.firstEvent =firstEvent;
            this.lastEvent =lastEvent;
            this.context=context;
            this.eventList=eventList;
            this.accelerometerValues=accelerometerValues;
            this.gyroscopeValues=gyroscopeValues;
            this.linearAccelValues=linearAccelValues;
            this.startTime=startTime;
            this.endTime=endTime;
        }catch (Exception e){
            Logger.logException(e,"Failed to init scroll");
        }
    }

    public void handleScroll(){
        try{
            // Created first so every sample below lands in it. The session id is read from the
            // static TouchTracker.session at call time.
            InteractionRecorder detailRecorder = new InteractionRecorder(TouchTracker.session.id, eventList,accelerometerValues,gyroscopeValues,linearAccelValues, startTime, endTime);

            // Milliseconds between the two events' times; for example, 1200 and 1450 give 250.
            long time=lastEvent.getEventTime()-firstEvent.getEventTime();
            double startX=firstEvent.getRawX();
            double startY=firstEvent.getRawY();
            double endX=lastEvent.getRawX();
            double endY=lastEvent.getRawY();


            // MidYatX is the midpoint of the X coordinates, YatMidX the midpoint of the Y coordinates.
            double MidYatX=(firstEvent.getRawX()+lastEvent.getRawX())/2.0f;
            double YatMidX=(firstEvent.getRawY()+lastEvent.getRawY())/2.0f;

            // Kept when start and end X are equal, because the angle is only computed otherwise.
            double degree = 1.57;
            if(!(firstEvent.getRawX()-lastEvent.getRawX()==0)){
                // atan2 of (dy, dx) is converted from radians to degrees, and negative results are
                // shifted into 0..360. A stroke from (100,500) to (400,540) gives about 7.6, and
                // the same stroke with dy of -40 gives about 352.4.
                degree=(float) (Math.atan2(lastEvent.getRawY()-firstEvent.getRawY(), lastEvent.getRawX()-firstEvent.getRawX()) * 57.29577951308232);
                if (degree < 0d) {
                    degree += 360d;
                }
            }


            // Horizontal when the slope |dy/dx| is below 0.25; the example gives 40/300 ≈ 0.13, so
            // it is horizontal. When dx is zero the test is skipped, horizontal stays false and no
            // division by zero happens.
            if(!(firstEvent.getRawX()-lastEvent.getRawX()==0)) {
                double hTilt = Math.abs((firstEvent.getRawY() - lastEvent.getRawY()) / (firstEvent.getRawX() - lastEvent.getRawX()));
                horizontal = hTilt < 0.25;
            }

            // Vertical when |dx/dy| is below 0.5, meaning the stroke is more than twice as tall as
            // it is wide. The example gives 300/40 = 7.5, so it is not vertical.
            if(!(firstEvent.getRawY()-lastEvent.getRawY()==0)) {
                double vTilt = Math.abs((firstEvent.getRawX() - lastEvent.getRawX()) / (firstEvent.getRawY() - lastEvent.getRawY()));
                vertical = vTilt < 0.5;
            }


            double OverallRawdistX=lastEvent.getRawX() - firstEvent.getRawX();
            double OverallRawdistY=lastEvent.getRawY() - firstEvent.getRawY();

            // Screen width in pixels, used only to choose the half of the screen for the vertical
            // samples.
            int xScreen=context.getResources().getDisplayMetrics().widthPixels;

            // Horizontal is checked before vertical, and the sign of the overall displacement
            // picks the direction. The example's +300 in X gives rightward. For vertical strokes,
            // a positive Y displacement sets upward.
            if(horizontal){
                if (OverallRawdistX < 0){
                    leftward=true;
                }else{
                    rightward=true;
                }
            } else if(vertical){
                if (OverallRawdistY > 0) {
                    upward=true;
                }else{
                    downward=true;
                }
            }


            // Extra position samples for any vertical stroke, added before the direction-specific
            // ones. On a 1080-pixel screen, xScreen/2 is integer division and gives 540. A MidYatX
            // of 300 records 300 twice, while 800 records 1280 and 280.
            if(vertical){
                if(MidYatX<xScreen/2){
                    detailRecorder.addSample(MidYatX,34);
                    detailRecorder.addSample(MidYatX,35);
                }else{
                    // Right half: distance from the right edge, offset by 1000 in the first sample.
                    double flippedX=xScreen-MidYatX;
                    detailRecorder.addSample(flippedX+1000,34);
                    detailRecorder.addSample(flippedX,35);
                }
            }


            // Each direction writes its own sample ids for angle, start and end along the stroke,
            // the cross-axis midpoint, both absolute distances and duration. It also sets a
            // direction-specific keyboardTargetId.
            if (leftward) {
                detailRecorder.addSample(degree,40);
                detailRecorder.addSample(startX,72);
                detailRecorder.addSample(endX,73);
                detailRecorder.addSample(YatMidX,76);
                detailRecorder.addSample(Math.abs(OverallRawdistX),22);
                detailRecorder.addSample(Math.abs(OverallRawdistY),23);
                detailRecorder.addSample(time, 30);
                detailRecorder.keyboardTargetId="6";
            } else if (rightward) {
                detailRecorder.addSample(degree,41);
                detailRecorder.addSample(startX,74);
                detailRecorder.addSample(endX,75);
                detailRecorder.addSample(YatMidX,77);
                detailRecorder.addSample(Math.abs(OverallRawdistX),24);
                detailRecorder.addSample(Math.abs(OverallRawdistY),25);
                detailRecorder.addSample(time,31);
                detailRecorder.keyboardTargetId="7";
            } else if(upward){
                // Only up and down strokes also record the average touch size of the first and
                // last events.
                detailRecorder.addSample((float) (firstEvent.getSize()+lastEvent.getSize())/2,66);
                detailRecorder.addSample(degree,42);
                detailRecorder.addSample(startY,68);
                detailRecorder.addSample(endY,69);
                detailRecorder.addSample(MidYatX,78);
                detailRecorder.addSample(Math.abs(OverallRawdistX),26);
                detailRecorder.addSample(Math.abs(OverallRawdistY),27);
                detailRecorder.addSample(time,32);
                detailRecorder.keyboardTargetId="8";
            } else if (downward) {
                detailRecorder.addSample((float) (firstEvent.getSize()+lastEvent.getSize())/2,67);
                detailRecorder.addSample(degree,43);
                detailRecorder.addSample(startY,70);
                detailRecorder.addSample(endY,71);
                detailRecorder.addSample(MidYatX,79);
                detailRecorder.addSample(Math.abs(OverallRawdistX),28);
                detailRecorder.addSample(Math.abs(OverallRawdistY),29);
                detailRecorder.addSample(time,33);
                detailRecorder.keyboardTargetId="9";
            }else{
                detailRecorder.keyboardTargetId="0";
                Logger.logError("failed to determine the gesture type");
            }

            // Pressure is averaged only when the first event's pressure isn't exactly 1.0; the
            // last event's pressure is not checked.
            if (firstEvent.getPressure()!=1.0){
                detailRecorder.addSample((firstEvent.getPressure()+lastEvent.getPressure())/2.0f, 20);
            }


            TouchTracker.session.addInteraction(detailRecorder);


        }catch (Exception e){
            Logger.logException(e,"failed to handle scroll");
        }
    }
}
