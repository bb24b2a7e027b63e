/*
 * Inflates the manage_payment_header_cell layout for a concrete subclass, always without a parent.
 * inflate adds the default binding component, and inflateWithComponent calls
 * ViewDataBinding.inflateInternal with a null root and attach set to false.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public abstract class ManagePaymentHeaderCellBinding extends ViewDataBinding {
    protected ManagePaymentHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ManagePaymentHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ManagePaymentHeaderCellBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because nothing is attached, the caller must add the returned binding's root to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.manage_payment_header_cell, null, false, component);
    }
}
