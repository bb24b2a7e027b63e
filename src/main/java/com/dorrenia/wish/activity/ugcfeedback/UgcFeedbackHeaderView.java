/*
 * Builds the header in code: a centered column with a row of digit views above a title and
 * subtitle. bind rebuilds the digit row from the count's decimal string and can start every place
 * at "0". A caller can then roll each place to its final digit with setDigit, using getNumElements
 * and getTotalCount. setTheme colors the background and text and remembers the text color for
 * digits made later; animateIn and reset fade the content column in and stop that fade.
 */
package com.dorrenia.wish.activity.ugcfeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of the review feedback popup: a counter of how many people the user's reviews helped,
 * one rolling digit per place, over a title and subtitle.
 */
public class UgcFeedbackHeaderView extends LinearLayout {
    private static final int FADE_IN_MS = 300;

    /** The popup's colors: a background and the text on it. */
    public enum Theme {
        YELLOW(R.color.light_yellow, R.color.black);

        final int backgroundColorRes;
        final int textColorRes;

        Theme(int backgroundColorRes, int textColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            this.textColorRes = textColorRes;
        }
    }

    private final LinearLayout content;
    private final LinearLayout counterRow;
    private final TextView titleView;
    private final TextView subtitleView;
    private final List<UgcCounterElementView> digits = new ArrayList<>();
    private int totalCount;
    /**
     * Stays 0 until setTheme runs; bind treats 0 as "no theme" and leaves new digits in their
     * default color.
     */
    private int textColor;

    public UgcFeedbackHeaderView(Context context) {
        this(context, null);
    }

    public UgcFeedbackHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        counterRow = new LinearLayout(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        content.addView(counterRow);
        content.addView(titleView);
        content.addView(subtitleView);
        addView(content);
    }

    public void setTheme(Theme theme) {
        setBackgroundColor(ContextCompat.getColor(getContext(), theme.backgroundColorRes));
        textColor = ContextCompat.getColor(getContext(), theme.textColorRes);
        titleView.setTextColor(textColor);
        subtitleView.setTextColor(textColor);
        // Digits already on screen take the new color; digits made later get it from textColor in
        // bind.
        for (UgcCounterElementView digit : digits) {
            digit.setTextColor(textColor);
        }
    }

    /** Shows count with one digit place per decimal digit; an animated header starts at zeros. */
    public void bind(String title, String subtitle, int count, boolean animated) {
        totalCount = count;
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // For 1234 this is "1234", four places; a negative count keeps its minus sign, so -5 gives
        // a place showing "-".
        String places = Integer.toString(count);
        // Clearing both the row and the list keeps index i of digits the same view as child i of
        // the row.
        counterRow.removeAllViews();
        digits.clear();
        for (int i = 0; i < places.length(); i++) {
            UgcCounterElementView digit = new UgcCounterElementView(getContext());
            if (textColor != 0) {
                digit.setTextColor(textColor);
            }
            digit.setCount(animated ? "0" : String.valueOf(places.charAt(i)));
            digits.add(digit);
            counterRow.addView(digit);
        }
    }

    public int getNumElements() {
        return digits.size();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDigit(int index, String digit) {
        // index must be below getNumElements(), or the list throws IndexOutOfBoundsException.
        digits.get(index).setCount(digit);
    }

    public void setContentVisibility(int visibility) {
        content.setVisibility(visibility);
    }

    /** Fades the counter, title and subtitle in. */
    public void animateIn() {
        // Alpha is set to 0 first, so the fade always starts from invisible, even if the content
        // was already shown.
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(FADE_IN_MS).start();
    }

    /** Stops the fade and shows the content as it is. */
    public void reset() {
        // Cancelling before setting alpha stops a running fade from overwriting the full alpha
        // afterwards.
        content.animate().cancel();
        content.setAlpha(1f);
    }

    public void release() {
        reset();
    }
}
