/*
 * Drives a subclass's countdown on the main thread with one Runnable. Each run recomputes
 * timeRemaining from endDate. While time is left, it draws the running state and posts itself
 * again after the listener's interval, or one second without a listener. Once the date has passed,
 * it draws the expired state, calls the listener's release and stops. setupTimer stores the date
 * and listener and starts the chain; startTimer and attaching restart it; stopTimer, pauseTimer
 * and detaching remove it. The last computed timeRemaining stays readable by the subclass.
 */
package com.dorrenia.wish.ui.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrenia.wish.ui.timer.listener.TimerListener;
import com.dorrenia.wish.util2.DateUtil;

import java.util.Date;

/**
 * A row of views counting down to a date: it recomputes the time left on every tick and lets the
 * subclass draw it (updateState(false)); once the date has passed it draws the expired state
 * (updateState(true)) and tells the listener.
 */
public abstract class Countdown extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Date endDate;
    private TimerListener timerListener;
    protected DateUtil.TimeDifference timeRemaining = new DateUtil.TimeDifference();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With no end date the chain ends here and nothing is drawn.
            if (endDate == null) {
                return;
            }
            timeRemaining = DateUtil.getTimeDifferenceFromNow(endDate);
            if (timeRemaining.isExpired()) {
                updateState(true);
                if (timerListener != null) {
                    timerListener.release();
                }
                // Nothing is posted after expiry, so release is called once per run of the chain.
                return;
            }
            updateState(false);
            long interval = 1000L;
            if (timerListener != null) {
                // The listener gets the raw milliseconds left, measured again at this moment
                // rather than taken from timeRemaining.
                timerListener.setRemainingTime(endDate.getTime() - System.currentTimeMillis());
                interval = timerListener.getTickInterval(timeRemaining);
            }
            handler.postDelayed(this, interval);
        }
    };

    public Countdown(Context context) {
        super(context);
    }

    public Countdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws the time left (false) or the expired state (true).
     */
    protected abstract void updateState(boolean firstTime);

    /**
     * Counts down to endDate; the time left is known at once, the first tick comes after the
     * subclass has built its views (posted).
     */
    protected void setupTimer(Date endDate, TimerListener timerListener) {
        this.endDate = endDate;
        this.timerListener = timerListener;
        if (endDate != null) {
            // Computed before the first tick, so the subclass can read timeRemaining while it
            // builds its views.
            timeRemaining = DateUtil.getTimeDifferenceFromNow(endDate);
            handler.post(tick);
        }
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
    }

    /**
     * Counts on again after pauseTimer.
     */
    public void startTimer() {
        if (endDate != null) {
            // Removing first keeps a single chain when this is called while a tick is already
            // pending.
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    public void pauseTimer() {
        stopTimer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endDate != null) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }
}
