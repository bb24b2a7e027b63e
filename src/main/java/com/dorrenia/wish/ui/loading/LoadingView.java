/*
 * Shows one of four modes at the end of a paged list by switching a spinner, a text and its own
 * visibility in refresh(), which every setter calls. A tap while in tap-to-load mode flips the row
 * back to loading and then reports the retry through Callback. LoadingPageView drives the mode
 * from its own state.
 */
package com.dorrenia.wish.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.util.Consumer;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The row at the end of a paged list: a spinner while the next page loads, a tap-to-load text
 * after an error, a text when there is nothing more, or nothing.
 */
public class LoadingView extends FrameLayout {
    public enum LoadingMode {
        LOADING, TAP_TO_LOAD, NO_MORE_ITEMS, HIDDEN
    }

    public enum TapToLoadStyle {
        TEXT, BUTTON
    }

    public interface Callback {
        void onRetryClicked();
    }

    private final ProgressBar spinner;
    private final ThemedTextView textView;
    /**
     * Starts HIDDEN, so a new row takes no visible part until a mode is set.
     */
    private LoadingMode visibilityMode = LoadingMode.HIDDEN;
    private TapToLoadStyle tapToLoadStyle = TapToLoadStyle.TEXT;
    /**
     * Defaults to true, so a hidden row becomes INVISIBLE and keeps its height instead of
     * collapsing.
     */
    private boolean reserveSpaceWhenHidden = true;
    private String tapToLoadText;
    /**
     * Null by default, which makes NO_MORE_ITEMS behave like HIDDEN.
     */
    private String noMoreItemsText;
    private Callback callback;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new PrimaryProgressBar(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new ThemedTextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The tap-to-load text defaults to the general error string until setTapToLoadText
        // replaces it.
        tapToLoadText = context.getString(R.string.general_error);
        setOnClickListener(v -> {
            // Taps in every other mode, or with no callback set, do nothing.
            if (visibilityMode == LoadingMode.TAP_TO_LOAD && callback != null) {
                // The switch to LOADING comes first, so repeated taps are ignored until the owner
                // sets TAP_TO_LOAD again.
                setVisibilityMode(LoadingMode.LOADING);
                callback.onRetryClicked();
            }
        });
        refresh();
    }

    public LoadingMode getVisibilityMode() {
        return visibilityMode;
    }

    public void setVisibilityMode(LoadingMode mode) {
        visibilityMode = mode;
        refresh();
    }

    public boolean getReserveSpaceWhenHidden() {
        return reserveSpaceWhenHidden;
    }

    public void setReserveSpaceWhenHidden(boolean reserveSpace) {
        reserveSpaceWhenHidden = reserveSpace;
        refresh();
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTapToLoadText(String text) {
        tapToLoadText = text;
        refresh();
    }

    public void setTapToLoadStyle(TapToLoadStyle style) {
        tapToLoadStyle = style;
        refresh();
    }

    public void setNoMoreItemsText(String text) {
        noMoreItemsText = text;
        refresh();
    }

    /**
     * Lets the caller style the text the view shows.
     */
    public void inflateContentView(Consumer<ThemedTextView> setup) {
        setup.accept(textView);
    }

    public void markLoading() {
        setVisibilityMode(LoadingMode.LOADING);
    }

    /**
     * HIDDEN is reached only here or through setVisibilityMode; LoadingPageView.refresh maps its
     * states to the other three modes.
     */
    public void markLoadingComplete() {
        setVisibilityMode(LoadingMode.HIDDEN);
    }

    private void refresh() {
        spinner.setVisibility(visibilityMode == LoadingMode.LOADING ? VISIBLE : GONE);
        // NO_MORE_ITEMS shows text only when a no-more-items text has been given.
        boolean showsText = visibilityMode == LoadingMode.TAP_TO_LOAD
                || (visibilityMode == LoadingMode.NO_MORE_ITEMS && noMoreItemsText != null);
        textView.setVisibility(showsText ? VISIBLE : GONE);
        if (visibilityMode == LoadingMode.TAP_TO_LOAD) {
            textView.setText(tapToLoadText);
            // The BUTTON style passes the bold style and TEXT the normal one; other modes leave
            // the last typeface in place.
            textView.setTypeface(tapToLoadStyle == TapToLoadStyle.BUTTON ? android.graphics.Typeface.BOLD
                    : android.graphics.Typeface.NORMAL);
        } else if (visibilityMode == LoadingMode.NO_MORE_ITEMS) {
            textView.setText(noMoreItemsText);
        }
        // A NO_MORE_ITEMS row without text counts as hidden, so it follows the reserve-space rule
        // below.
        boolean hidden = visibilityMode == LoadingMode.HIDDEN
                || (visibilityMode == LoadingMode.NO_MORE_ITEMS && noMoreItemsText == null);
        // INVISIBLE still takes part in layout, which keeps list heights steady when the row comes
        // and goes; GONE collapses it.
        setVisibility(hidden ? (reserveSpaceWhenHidden ? INVISIBLE : GONE) : VISIBLE);
    }
}
