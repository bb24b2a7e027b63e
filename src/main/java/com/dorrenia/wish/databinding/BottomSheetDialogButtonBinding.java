/*
 * Holds the text button and LinearLayout container of the bottom sheet dialog button layout. It
 * also offers inflate helpers that produce an instance through the data binding library.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import com.dorrenia.home.R;

public abstract class BottomSheetDialogButtonBinding extends androidx.databinding.ViewDataBinding {
    public final com.dorrenia.wish.ui.text.ThemedTextView button;
    public final android.widget.LinearLayout container;
    protected BottomSheetDialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView button
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }

    public static BottomSheetDialogButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default binding component, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetDialogButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.bottom_sheet_dialog_button and returns the binding
        // made for it. The cast throws ClassCastException if that binding is not this type.
        return ((BottomSheetDialogButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_button, root, attachToRoot, component));
    }

}
