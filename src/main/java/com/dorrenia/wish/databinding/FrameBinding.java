/*
 * Abstract binding that exposes one FrameLayout container. It has no inflate helpers, so instances
 * come only from subclasses that call the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
