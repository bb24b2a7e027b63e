/*
 * Abstract binding that holds one LinearLayout, stored as container after ViewDataBinding's base
 * setup; it declares no inflate factory.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding2 extends ViewDataBinding {
    public final LinearLayout container;

    protected LinearContainerBinding2(Object component, View root, int localFieldCount, LinearLayout container) {
        super(component, root, localFieldCount);
        this.container = container;
    }
}
