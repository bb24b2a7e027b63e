/*
 * Builds and drives a horizontal row of TextViews showing a countdown. The row holds an optional
 * label, a day group, a separator, an hour group, a separator, a seconds group, and a hidden
 * 'Expired' view. Every setCountdown* overload fills in defaults and funnels into rebuildViews,
 * which clears the row and recreates each child. updateState, the hook overridden from Countdown,
 * then writes digits into the per-group lists and switches between the digits and the 'Expired'
 * view. The padding setters and label are read only inside rebuildViews. rebuildViews must run
 * before updateState, because updateState walks views and expiredView without a null check.
 */
package com.dorrenia.wish.ui.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.listener.TimerListener;
import com.dorrenia.wish.util2.DensityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CountdownTimerView extends Countdown {
    /**
     * Sentinel for backgroundResId. When it is passed, digit backgrounds fall back to the rounded
     * colour drawable, or to none if the colour is 0.
     */
    public static int UNSET = -1;

    /**
     * Only ever set to false here, so showExpired in updateState reduces to firstTime.
     */
    private boolean expired;
    private boolean hasDays;
    /**
     * ARGB value for the digit background; 0 means the digits get no colour drawable.
     */
    private int backgroundColor;
    private int backgroundResId;
    /**
     * The three padding fields use -1 to mean "derive from the text size" inside rebuildViews.
     */
    private int verticalPadding;
    private int digitPadding;
    private int sidePadding;
    private boolean boldText;
    private String label;

    private TextView expiredView;
    /**
     * views collects separators and digits but not the label or the 'Expired' view. The three
     * group lists hold only the digit views of each group.
     */
    private List<TextView> views;
    private List<TextView> hoursViews;
    private List<TextView> secondsViews;
    private List<TextView> daysViews;

    public CountdownTimerView(Context context) {
        this(context, null);
    }

    public CountdownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetState();
    }

    /**
     * Puts the paddings back to the -1 "derive" state and forces HORIZONTAL, since children are
     * laid out left to right.
     */
    private void resetState() {
        this.digitPadding = -1;
        this.verticalPadding = -1;
        this.sidePadding = -1;
        this.expired = false;
        this.hasDays = true;
        setOrientation(HORIZONTAL);
    }

    /**
     * These setters only store values; they take effect on the next rebuildViews call and return
     * this so calls can be chained.
     */
    public CountdownTimerView setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public CountdownTimerView setDigitPadding(int digitPadding) {
        this.digitPadding = digitPadding;
        return this;
    }

    public CountdownTimerView setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
        return this;
    }

    /**
     * Skips setVisibility when nothing changes, so repeated ticks do not request layout for every
     * child.
     */
    private void setVisibilityIfChanged(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Separators are told apart from digits only by their ":" text. That is why the check runs
     * before the text is cleared: once cleared, separators can no longer be recognised.
     */
    public void setBlankBackgroundColorResId(int resId) {
        if (views != null) {
            for (TextView tv : views) {
                if (!tv.getText().toString().contentEquals(":")) {
                    tv.setBackgroundColor(getResources().getColor(resId));
                }
                tv.setText("");
            }
        }
    }

    /**
     * When firstTime is true, the timer is stopped, the digit and separator views are hidden and
     * the 'Expired' view is shown. On later calls the digits stay visible.
     */
    @Override
    protected void updateState(boolean firstTime) {
        if (firstTime) {
            stopTimer();
        }

        boolean showExpired = firstTime && !expired;
        for (TextView view : views) {
            setVisibilityIfChanged(view, showExpired ? View.GONE : View.VISIBLE);
        }

        setVisibilityIfChanged(expiredView, showExpired ? View.VISIBLE : View.GONE);
        // Without a day group, whole days are folded into the hour digits. For example, 2 days 3
        // hours shows as 51.
        if (!hasDays) {
            setDigits(hoursViews, (timeRemaining.hours + timeRemaining.days * 24L));
        } else {
            setDigits(daysViews, timeRemaining.days);
            setDigits(hoursViews, timeRemaining.hours);
        }
        setDigits(secondsViews, timeRemaining.seconds);
    }

    /**
     * A null list (for example, no day group built) is ignored.
     */
    @SuppressLint("SetTextI18n")
    private void setDigits(List<TextView> views, long value) {
        if (views == null) {
            return;
        }

        int len = views.size();
        // Fills from the rightmost view leftwards, one decimal digit each. A value of 7 in two
        // views gives "0","7"; 123 in two views gives "2","3", dropping the higher digits.
        for (int i = len - 1; i >= 0; --i) {
            int digit = (int) value % 10;
            value = value / 10;
            views.get(i).setText(Integer.toString(digit));
        }
    }

    /**
     * Uses the margin value for both the background colour and the digit view margin, with no
     * background resource and normal weight.
     */
    public void setCountdown(Date endDate, int textSizeInPixels,
                             int marginSizeInPixels, int textColor) {
        setCountdownWithMargin(endDate, textSizeInPixels, marginSizeInPixels,
                textColor, marginSizeInPixels);
    }

    public void setCountdownWithMargin(Date endDate, int textSizeInPixels,
                                       int marginSizeInPixels, int textColor, int digitViewMargin) {
        setCountdownWithBackground(endDate, textSizeInPixels,
                marginSizeInPixels, textColor, digitViewMargin, UNSET);
    }

    public void setCountdownWithBackground(Date endDate, int textSizeInPixels,
                                           int marginSizeInPixels, int textColor, int digitViewMargin,
                                           int backgroundResId) {
        setCountdownWithBold(endDate, textSizeInPixels, marginSizeInPixels,
                textColor, digitViewMargin, backgroundResId, false);
    }

    public void setCountdownWithBold(Date endDate, int textSizeInPixels,
                                     int marginSizeInPixels, int textColor, int digitViewMargin,
                                     int backgroundResId, boolean bold) {
        rebuildViews(endDate, textSizeInPixels, marginSizeInPixels, textColor,
                digitViewMargin, backgroundResId, bold, true, null);
    }

    /**
     * Stops and clears first, so a rebuild never ticks against views that are being replaced.
     */
    public void rebuildViews(Date endDate, int textSizeInPixels,
                             int marginSizeInPixels, int textColor, int digitViewMargin,
                             int backgroundResId, boolean bold, boolean hasDays,
                             TimerListener timerListener) {
        stopTimer();

        // Reset all views
        removeAllViews();

        setupTimer(endDate, timerListener);

        // The value passed as marginSizeInPixels is stored as the digit background colour and is
        // also given to the 'Expired' view as its background colour.
        backgroundColor = marginSizeInPixels;
        this.backgroundResId = backgroundResId;
        this.boldText = bold;
        this.hasDays = hasDays;

        // sideMargin pads the 'Expired' view and is the default digit padding;
        // the text size is reduced by it on both sides.
        int sideMargin = (sidePadding == -1) ? ((int) ((textSizeInPixels * 0.25) / 2))
                : sidePadding;
        // Example: text size 40 with no side padding set gives sideMargin (40 * 0.25) / 2 = 5, so
        // the digits are drawn at 30 px.
        textSizeInPixels -= sideMargin * 2;

        int separatorMargin = (int) DensityUtil.dpToPx(2.0F);
        // Digit padding defaults to sideMargin and vertical padding defaults to 2 dp when their
        // fields are -1.
        int digitPadding = this.digitPadding == -1 ? sideMargin : this.digitPadding;
        int verticalPadding = this.verticalPadding == -1 ? separatorMargin
                : this.verticalPadding;

        // Some more variables that are used later
        long maxLen = timeRemaining.days > 0 ? (int) (Math.ceil(Math
                .log10(timeRemaining.days))) : 1;
        // The number of day digits comes from timeRemaining as it stands after setupTimer, with at
        // least two. For example, 150 days gives ceil(log10 150) = 3 digits and 5 days gives 2.
        int digitsLen = (int) Math.max(2, maxLen);

        views = new ArrayList<>();

        // Create all the label, digit, and separator views from
        // left to right
        // Optional leading label
        if (label != null && !label.isEmpty()) {
            // The label is added to the layout but not to views, so visibility toggling and
            // blanking never touch it.
            addLabel(label, textSizeInPixels, verticalPadding,
                    separatorMargin, digitViewMargin);
        }

        // Add the digit and separator views
        if (timeRemaining.days > 0 && this.hasDays) {
            // The day group and its separator are created only when days remain and hasDays is
            // set. Otherwise updateState receives no day views to fill.
            daysViews = new ArrayList<>();
            addDigitViews(views, digitsLen, textSizeInPixels,
                    digitPadding, separatorMargin, textColor, daysViews);
            addSeparator(views, textSizeInPixels, verticalPadding,
                    separatorMargin, digitViewMargin);
        }
        // Hour and seconds groups always have exactly two digit views each.
        hoursViews = new ArrayList<>();
        addDigitViews(views, 2, textSizeInPixels, digitPadding,
                separatorMargin, textColor, hoursViews);

        addSeparator(views, textSizeInPixels, verticalPadding,
                separatorMargin, digitViewMargin);

        secondsViews = new ArrayList<>();
        addDigitViews(views, 2, textSizeInPixels, digitPadding,
                separatorMargin, textColor, secondsViews);

        // Create the 'Expired' TextView. This will
        // be hidden until the timer is up.
        expiredView = new ThemedTextView(getContext());
        expiredView.setTextColor(textColor);
        // Uses the same colour value as the digit backgrounds.
        expiredView.setBackgroundColor(marginSizeInPixels);
        expiredView.setText(R.string.expired);
        if (bold) {
            expiredView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // With sideMargin 5, vertical padding is (int) 6.25 = 6 and the text size is 30 * 0.8 =
        // 24.
        expiredView.setPadding(sideMargin, (int) (sideMargin * 1.25),
                sideMargin, (int) (sideMargin * 1.25));
        expiredView.setGravity(Gravity.CENTER);
        expiredView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (textSizeInPixels * 0.8));
        expiredView.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Separates the 'Expired' view from whatever precedes it by sideMargin pixels.
        params.leftMargin = sideMargin;
        expiredView.setLayoutParams(params);
        addView(expiredView);
    }

    /**
     * Same as setCountdownWithBold with no background resource.
     */
    public void setCountdownOptions(Date endDate, int textSizeInPixels,
                                    int marginSizeInPixels, int textColor, int digitViewMargin,
                                    boolean bold) {
        setCountdownWithBold(endDate, textSizeInPixels, marginSizeInPixels,
                textColor, digitViewMargin, UNSET, bold);
    }

    /**
     * The last argument is applied as the text colour. rebuildViews passes digitViewMargin here.
     */
    private void addSeparator(List<TextView> views, int textSize,
                              int verticalPadding, int separatorMargin, int textColor) {
        ThemedTextView textView = new ThemedTextView(getContext());
        textView.setTextColor(textColor);
        textView.setText(":");
        textView.setPadding(separatorMargin, verticalPadding, separatorMargin,
                verticalPadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (boldText) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        views.add(textView);
    }

    /**
     * Each digit view is added to the layout and to both lists, so updateState and
     * setBlankBackgroundColorResId see the same instances.
     */
    private void addDigitViews(List<TextView> allViews, int digitsLen,
                               int textSize, int digitPadding, int digitMargin, int textColor,
                               List<TextView> specificViews) {
        for (int i = 0; i < digitsLen; ++i) {
            TextView digitView = new ThemedTextView(getContext());
            digitView.setTextColor(textColor);
            digitView.setMaxEms(1);
            digitView.setMinEms(1);
            // A background resource takes precedence over backgroundColor.
            if (backgroundResId != UNSET) {
                digitView.setBackgroundResource(backgroundResId);
            } else if (backgroundColor != 0) {
                GradientDrawable bgView = new GradientDrawable();
                bgView.setColor(backgroundColor);
                bgView.setCornerRadius(WishApplication.getInstance()
                        .getResources().getDimensionPixelSize(R.dimen.corner_radius));

                // The rounded colour layer is stacked over a transparent base layer in a
                // LayerDrawable.
                GradientDrawable transparentView = new GradientDrawable();
                transparentView.setColor(WishApplication.getInstance()
                        .getResources().getColor(R.color.transparent));

                LayerDrawable backgroundDrawable = new LayerDrawable(
                        new Drawable[]{transparentView, bgView});
                digitView.setBackground(backgroundDrawable);
            }
            digitView.setText("0");
            // Horizontal padding is 1.75 times the vertical padding. For example, 5 gives (int)
            // 8.75 = 8 on each side.
            digitView.setPadding((int) (digitPadding * 1.75), digitPadding,
                    (int) (digitPadding * 1.75), digitPadding);
            digitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (boldText) {
                digitView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            digitView.setGravity(Gravity.CENTER);
            addView(digitView);
            allViews.add(digitView);
            specificViews.add(digitView);

            // The first digit of a group keeps default layout params. Each later digit is spaced
            // from its neighbour by digitMargin, which rebuildViews passes as the 2 dp
            // separatorMargin.
            if (i > 0) {
                LinearLayout.LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = digitMargin;
                digitView.setLayoutParams(params);
            }
        }
    }

    /**
     * rebuildViews passes separatorMargin as leftPadding, which is applied on both sides, and
     * digitViewMargin as textColor.
     */
    private void addLabel(String label, int textSize, int verticalPadding,
                          int leftPadding, int textColor) {
        ThemedTextView dayLabel = new ThemedTextView(getContext());
        dayLabel.setTextColor(textColor);
        dayLabel.setText(label);
        dayLabel.setPadding(leftPadding, verticalPadding, leftPadding,
                verticalPadding);
        dayLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (boldText) {
            dayLabel.setTypeface(Typeface.DEFAULT_BOLD);
        }
        addView(dayLabel);
    }
}
