/*
 * Runs a TimerDisplay on the main thread with one Runnable that posts itself again. Each tick asks
 * the display to refresh, write its text into the shared tickSpec and sync its remaining time,
 * then shows tickSpec's text. It repeats at the display's interval until the display reports
 * expiry, then stops and calls the display's release. Every setter goes through setDisplay, which
 * pauses the old display before swapping in the new one and resuming.
 */
package com.dorrenia.wish.ui.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.display.CountdownTimerText;
import com.dorrenia.wish.ui.timer.display.TimerDisplay;
import com.dorrenia.wish.ui.timer.listener.TimerListener;
import com.dorrenia.wish.util2.DateUtil;

import java.util.Date;

/**
 * A text view that counts down to a date: it redraws the text of its TimerDisplay at the display's
 * tick interval while running, and releases the display (its listener's expiry callback) once the
 * date has passed.
 */
public class TimerTextView extends ThemedTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One spec object is reused for every tick and for every display.
     */
    private final TimerDisplay.TimerTickSpec tickSpec = new TimerDisplay.TimerTickSpec("", "");
    private TimerDisplay display;
    private boolean running;
    private float dimAlpha = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || display == null) {
                return;
            }
            // The text is updated before the expiry check, so the final state is drawn before
            // release runs.
            updateText();
            if (display.isExpired()) {
                running = false;
                TimerDisplay expired = display;
                expired.release();
                return;
            }
            // An interval of zero or below becomes 1ms.
            handler.postDelayed(this, Math.max(1L, display.getTickInterval()));
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows a countdown to target in the given granularity (null picks it from the time left) and
     * starts it.
     */
    public void setCountdown(Date target, TimerListener listener, DateUtil.TimeUnit granularity) {
        // The prefix is empty, and the listener goes to the display rather than being kept here.
        setDisplay(new CountdownTimerText(getContext(), target, "", granularity, listener));
    }

    public void startCountdown(Date target, TimerListener listener) {
        setCountdown(target, listener, null);
    }

    /**
     * Starts a countdown that runs onExpired once the date has passed.
     */
    public void startCountdown(Date target, final Runnable onExpired) {
        // The wrapper ticks every second, ignores the remaining time and runs onExpired from
        // release.
        startCountdown(target, new TimerListener() {
            @Override
            public long getTickInterval(DateUtil.TimeDifference timeParts) {
                return 1000L;
            }

            @Override
            public void setRemainingTime(long millis) {
            }

            @Override
            public void release() {
                onExpired.run();
            }
        });
    }

    /**
     * Sets a countdown to target without starting it; startTimer starts it.
     */
    public void setup(Date target, TimerListener listener) {
        setCountdown(target, listener, null);
        // setDisplay has already run one tick, so the text shows at once and is then dimmed by
        // this pause. A target already in the past has run its expiry before this pause.
        pause();
    }

    /**
     * Shows the given timer and starts it.
     */
    public void setup(TimerDisplay timerDisplay) {
        setDisplay(timerDisplay);
    }

    /**
     * Sets a countdown to target that runs onExpired once the date has passed, without starting
     * it; startTimer starts it.
     */
    public void setup(Date target, Runnable onExpired) {
        startCountdown(target, onExpired);
        pause();
    }

    public void startTimer() {
        resume();
    }

    public void setDigitScaleFactor(float scale) {
        setScale(scale);
    }

    public void setDisplay(TimerDisplay timerDisplay) {
        pause();
        display = timerDisplay;
        resume();
    }

    public Date getTargetDate() {
        return display != null ? display.getTargetDate() : null;
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
        // dimAlpha is 1 unless setDimAlpha was called, so a pause alone doesn't fade the text;
        // with no display the text stays opaque.
        setAlpha(display != null ? dimAlpha : 1f);
    }

    public void resume() {
        // Checking running keeps a second resume from starting a second chain.
        if (display == null || running) {
            return;
        }
        running = true;
        setAlpha(1f);
        handler.removeCallbacks(tick);
        // Runs the first tick synchronously, so the text is current before resume returns.
        tick.run();
    }

    /**
     * The alpha the text takes while the timer is paused.
     */
    public void setDimAlpha(float alpha) {
        dimAlpha = alpha;
    }

    /**
     * Scales the text size by the given factor.
     */
    public void setScale(float scale) {
        // Multiplies the current size, so calls compound: scaling by 1.5 twice gives 2.25 times
        // the starting size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * scale);
    }

    private void updateText() {
        display.refresh();
        display.updateText(tickSpec);
        display.syncRemainingTime();
        setText(tickSpec.getDisplayText());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending tick is removed; running stays true, so attaching again restarts the
        // ticks.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }
}
