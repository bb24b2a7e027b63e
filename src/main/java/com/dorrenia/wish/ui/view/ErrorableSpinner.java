/*
 * A spinner that carries a hard and a soft error flag and exposes them as extra drawable states,
 * so a state-list drawable can restyle it. The Errorable methods let form code set and read the
 * flags and reach the spinner as a plain View.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import com.dorrenia.home.R;

public class ErrorableSpinner extends AppCompatSpinner implements Errorable {
    private static final int[] errorStateSet = {R.attr.state_errored};
    private static final int[] softErrorStateSet = {R.attr.state_soft_errored};

    private boolean errored;
    private boolean softErrored;

    public ErrorableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean getErrored() {
        return this.errored;
    }

    public boolean getSoftErrored() { return this.softErrored; }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because at most one state is merged. When both flags are set,
        // errored wins and only the hard error state is added.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (this.errored) {
            Spinner.mergeDrawableStates(drawableState, errorStateSet);
        } else if (this.softErrored) {
            Spinner.mergeDrawableStates(drawableState, softErrorStateSet);
        }

        return drawableState;
    }

    @Override
    public void setErrored(boolean errored) {this.errored = errored;}

    @Override
    public void setSoftErrored(boolean softErrored) {this.softErrored = softErrored;}

    @Override
    public View asView() {
        return this;
    }
}
