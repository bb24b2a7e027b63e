/*
 * Adds errored and soft-errored drawable states to a text field. Each setter stores its flag and
 * calls refreshDrawableState, which makes the framework rebuild the state array through
 * onCreateDrawableState. A state-list background can then react to R.attr.state_errored or
 * R.attr.state_soft_errored.
 */
package com.dorrenia.wish.ui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.view.Errorable;

/**
 * A text field whose background can show an error or a soft (warning) state.
 */
public class ErrorableThemedEditText extends ThemedEditText implements Errorable {
    /**
     * Static arrays shared by all instances; they are only ever read, when merged.
     */
    private static final int[] errorStateSet = {R.attr.state_errored};
    private static final int[] softErrorStateSet = {R.attr.state_soft_errored};

    private boolean errored;
    private boolean softErrored;

    public ErrorableThemedEditText(Context context) {
        super(context);
    }

    public ErrorableThemedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorableThemedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean getErrored() {
        return errored;
    }

    public boolean getSoftErrored() {
        return softErrored;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested because at most one custom state is added.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // With both flags set, only the errored state shows; the soft state comes back once
        // errored is cleared.
        if (errored) {
            mergeDrawableStates(drawableState, errorStateSet);
        } else if (softErrored) {
            mergeDrawableStates(drawableState, softErrorStateSet);
        }
        return drawableState;
    }

    @Override
    public void setErrored(boolean errored) {
        this.errored = errored;
        refreshDrawableState();
    }

    @Override
    public void setSoftErrored(boolean softErrored) {
        this.softErrored = softErrored;
        refreshDrawableState();
    }

    @Override
    public View asView() {
        return this;
    }
}
