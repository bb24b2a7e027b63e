/*
 * Abstract binding base whose only exposed view is a ThemedButton, set once in the constructor; no
 * inflate method is declared, so the concrete binding is created elsewhere.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.button.ThemedButton;

public abstract class ThemedButtonBinding extends ViewDataBinding {

    public final ThemedButton actionButton;

    protected ThemedButtonBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedButton actionButton) {
        super(dataBindingComp, root, localFieldCount);
        this.actionButton = actionButton;
    }

}
