/*
 * Keeps one ButtonMode that combines selected/unselected with loading, and setButtonMode redraws
 * from it: the selected half picks the colour style, and the loading half swaps the text for a
 * centred spinner. A click while not loading flips the selected half, redraws, then tells the
 * FollowButtonClickListener the new state. Clicks during loading are ignored. Callers then set a
 * loading mode and, when their work ends, the final mode.
 */
package com.dorrenia.wish.ui.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * A two-state button that can also show a loading spinner in place of its text. A click asks for
 * the opposite state and reports it to the listener; callers then set the loading and final modes.
 */
public class ToggleLoadingButton extends FrameLayout {

    public enum ButtonMode {
        Unselected,
        Selected,
        UnselectedLoading,
        SelectedLoading
    }

    public interface FollowButtonClickListener {
        void onFollowButtonClick(ToggleLoadingButton view, boolean checked);
    }

    public interface OnToggleListener {
        void onFollowToggled(ToggleLoadingButton button, boolean selected);
    }

    protected ThemedTextView buttonText;
    private ProgressBar progressBar;
    /**
     * Starts Unselected, and the constructor applies it, so the default style is drawn before any
     * caller sets a mode.
     */
    private ButtonMode buttonMode = ButtonMode.Unselected;
    private FollowButtonClickListener clickListener;

    public ToggleLoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buttonText = new ThemedTextView(context);
        buttonText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        buttonText.setPadding(padding, padding, padding, padding);
        addView(buttonText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setClickable(true);
        // The toggle handler is installed through the superclass setter; a later
        // setOnClickListener call replaces it, and the button then stops toggling.
        super.setOnClickListener(v -> onButtonClicked());
        setButtonMode(ButtonMode.Unselected);
    }

    private void onButtonClicked() {
        if (isLoading()) {
            return;
        }
        // The new mode is set before the listener runs, so getButtonMode inside the listener
        // already returns it.
        boolean checked = !isButtonSelected();
        setButtonMode(checked ? ButtonMode.Selected : ButtonMode.Unselected);
        if (clickListener != null) {
            clickListener.onFollowButtonClick(this, checked);
        }
    }

    public void setOnFollowButtonClickListener(FollowButtonClickListener listener) {
        clickListener = listener;
    }

    public void setOnFollowButtonClickListener(final OnToggleListener listener) {
        // Adapts the other listener type by method reference, so both share the single
        // clickListener field; null clears it.
        clickListener = listener == null ? null : listener::onFollowToggled;
    }

    public void setButtonMode(ButtonMode mode) {
        buttonMode = mode;
        boolean loading = isLoading();
        // Selected and SelectedLoading both draw the selected style, so entering loading keeps the
        // colours of the state being shown.
        if (isButtonSelected()) {
            showToggledOn();
        } else {
            showToggledOff();
        }
        // INVISIBLE keeps the text's size in the layout, so the button does not shrink to the
        // spinner while loading.
        buttonText.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public ButtonMode getButtonMode() {
        return buttonMode;
    }

    private boolean isButtonSelected() {
        return buttonMode == ButtonMode.Selected || buttonMode == ButtonMode.SelectedLoading;
    }

    private boolean isLoading() {
        return buttonMode == ButtonMode.UnselectedLoading || buttonMode == ButtonMode.SelectedLoading;
    }

    /**
     * These hooks let a subclass draw the two states differently; only setButtonMode calls them.
     */
    protected void showToggledOn() {
        applySelectedStyle();
    }

    protected void showToggledOff() {
        applyDefaultStyle();
    }

    /** Selected: a light button with dark text. */
    protected void applySelectedStyle() {
        setSelected(true);
        setBackgroundColor(Color.rgb(0xE0, 0xE4, 0xE8));
        buttonText.setTextColor(Color.rgb(0x19, 0x2A, 0x32));
    }

    /** Unselected: a blue button with white text. */
    protected void applyDefaultStyle() {
        setSelected(false);
        setBackgroundColor(Color.rgb(0x2F, 0xB7, 0xEC));
        buttonText.setTextColor(Color.WHITE);
    }

    /** Sets the text style, as a {@link android.graphics.Typeface} style such as NORMAL or BOLD. */
    public void setTypeface(int style) {
        // A null typeface lets TextView use the default family in the given style.
        buttonText.setTypeface(null, style);
    }

    public void setText(CharSequence text) {
        buttonText.setText(text);
    }
}
