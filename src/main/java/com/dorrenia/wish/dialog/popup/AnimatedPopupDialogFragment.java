/*
 * Hosts a popup inside a holder layout and fades it in. Subclasses supply the holder layout, the
 * slot inside it and the popup view, and may read arguments. onCreate passes the arguments to
 * readArguments before the base class builds the view with the three-argument createContentView.
 * The dialog can be cancelled exactly when shouldShowCloseButton returns true.
 */
package com.dorrenia.wish.dialog.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;

/**
 * A popup dialog: its holder layout is inflated, the popup's own view is put into the holder's
 * popup slot at the dialog's height and fades in.
 */
public abstract class AnimatedPopupDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    /**
     * Length of the fade from fully transparent to opaque, in milliseconds.
     */
    private static final long FADE_IN_MILLIS = 300;

    protected abstract int getLayoutResIdForHolder();

    protected abstract ViewGroup findPopupHolder(View parentView);

    protected abstract View createContentView();

    /**
     * Reads the popup's arguments; called from onCreate.
     */
    protected void readArguments(Bundle args) {
    }

    /**
     * Whether the popup can be closed by the user (back or a tap outside it).
     */
    protected boolean shouldShowCloseButton() {
        return true;
    }

    @Override
    public boolean isDialogCancelable() {
        return shouldShowCloseButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no arguments were set, so overrides of readArguments must
        // accept null.
        readArguments(getArguments());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false only lets the container supply layout parameters, so the holder is
        // returned unattached for the base class to place.
        View holderView = inflater.inflate(getLayoutResIdForHolder(), container, false);
        View popup = createContentView();
        // The popup fills the slot's width and takes the base dialog's height, not the holder's.
        findPopupHolder(holderView).addView(popup,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight()));
        // Alpha starts at 0 so the first frame drawn is invisible; the animation then raises it to
        // 1 over 300 ms.
        popup.setAlpha(0f);
        popup.animate().alpha(1f).setDuration(FADE_IN_MILLIS);
        return holderView;
    }
}
