/*
 * Abstract data-binding base for the ach_manage_payments_header_cell layout. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal, and the generated subclass
 * passes the views it finds to the constructor. The constructor keeps two of those text views as
 * public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AchManagePaymentsHeaderCellBinding extends ViewDataBinding {
    public final ThemedTextView title;
    public final ThemedTextView managePaymentHeaderText;

    /**
     * The divider view is accepted but not stored, and the view passed as subtitle is exposed as
     * managePaymentHeaderText.
     */
    protected AchManagePaymentsHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ThemedTextView title, ThemedTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.managePaymentHeaderText = subtitle;
    }

    public static AchManagePaymentsHeaderCellBinding inflate(LayoutInflater inflater) {
        // Delegates using the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AchManagePaymentsHeaderCellBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so no parent layout params are
        // applied and the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ach_manage_payments_header_cell, null, false, component);
    }
}
