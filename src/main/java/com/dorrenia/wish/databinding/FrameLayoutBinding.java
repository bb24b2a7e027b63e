/*
 * Holds a single FrameLayout reference for a layout; the int parameter named FrameLayout is only
 * the local field count passed to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected FrameLayoutBinding(Object bindingComponent, View root, int FrameLayout, FrameLayout frameLayout) {
        super(bindingComponent, root, FrameLayout);
        this.frameLayout = frameLayout;
    }
}
