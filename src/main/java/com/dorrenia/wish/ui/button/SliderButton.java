/*
 * Builds its track and square thumb in code, and onTouchEvent moves the thumb by translationX
 * during a drag that must start on the thumb. Releasing past nine tenths of the travel calls
 * complete, which snaps the thumb to the end, shows the success message and calls the listener.
 * Any other release, or a cancel, puts the thumb back at the start. The completed flag blocks all
 * touches until resetSlider clears it, so the listener fires once per slide.
 */
package com.dorrenia.wish.ui.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * A slide-to-confirm control: the thumb is dragged along the track, and releasing it at the far
 * end completes the slide, shows the success message and calls the slide listener once.
 */
public class SliderButton extends FrameLayout {
    /** How far along the track (as a fraction) the thumb must be released to complete. */
    private static final float COMPLETE_FRACTION = 0.9f;

    private final ThemedTextView slideTextView;
    private final View thumb;
    /**
     * Kept so resetSlider and setSlideText can show it again; while completed, the label shows the
     * success message instead.
     */
    private CharSequence slideText;
    private String successMessage;
    private View.OnClickListener slideListener;
    private boolean dragging;
    private boolean completed;
    /**
     * The finger's x minus the thumb's translation at touch-down, so the thumb keeps its offset
     * under the finger instead of jumping to it.
     */
    private float dragStartX;

    public SliderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x2F, 0xB7, 0xEC));
        // The thumb and the text row are 48 dp tall, and the thumb is as wide, e.g. 96 px at
        // density 2.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);

        slideTextView = new ThemedTextView(context);
        slideTextView.setGravity(Gravity.CENTER);
        slideTextView.setTextColor(Color.WHITE);
        addView(slideTextView, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.CENTER));

        thumb = new View(context);
        thumb.setBackgroundColor(Color.WHITE);
        addView(thumb, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setSlideText(CharSequence text) {
        slideText = text;
        if (!completed) {
            slideTextView.setText(text);
        }
    }

    public void setSlideSuccessMessageString(String message) {
        successMessage = message;
        if (completed) {
            slideTextView.setText(message);
        }
    }

    public void setSlideListener(View.OnClickListener listener) {
        slideListener = listener;
    }

    /** Puts the thumb back at the start and shows the slide text again. */
    public void resetSlider() {
        completed = false;
        dragging = false;
        thumb.setTranslationX(0);
        slideTextView.setText(slideText);
    }

    /**
     * How far the thumb can travel: track width less thumb width, e.g. 300 - 48 = 252 px, and 0
     * before layout.
     */
    private float maxTravel() {
        return Math.max(0, getWidth() - thumb.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press to the right of the thumb's right edge is refused, so only a drag that
                // starts on the thumb moves it.
                if (event.getX() > thumb.getX() + thumb.getWidth()) {
                    return false;
                }
                dragging = true;
                dragStartX = event.getX() - thumb.getTranslationX();
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped to 0..maxTravel, so the thumb never leaves the track.
                    thumb.setTranslationX(Math.max(0, Math.min(maxTravel(), event.getX() - dragStartX)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // With 252 px of travel the thumb must be at 226.8 px or more. The maxTravel()
                    // > 0 check stops an unmeasured button from completing at 0 >= 0.
                    if (maxTravel() > 0 && thumb.getTranslationX() >= maxTravel() * COMPLETE_FRACTION) {
                        complete();
                    } else {
                        thumb.setTranslationX(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                thumb.setTranslationX(0);
                return true;
            default:
                return dragging;
        }
    }

    private void complete() {
        completed = true;
        thumb.setTranslationX(maxTravel());
        if (successMessage != null) {
            slideTextView.setText(successMessage);
        }
        if (slideListener != null) {
            slideListener.onClick(this);
        }
    }
}
