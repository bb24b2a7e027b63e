/*
 * Exposes the container layout and label text of the manage payment footer cell layout. Both
 * inflate overloads inflate without a parent and without attaching, so the caller places the
 * returned root itself. The one-argument form supplies the default binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ManagePaymentFooterCellBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ThemedTextView labelText;

    protected ManagePaymentFooterCellBinding(Object obj, View view, int i, LinearLayout linearLayout, ThemedTextView themedTextView) {
        super(obj, view, i);
        this.containerLayout = linearLayout;
        this.labelText = themedTextView;
    }

    @NonNull
    public static ManagePaymentFooterCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ManagePaymentFooterCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent, the root gets no layout params from a parent at inflate time.
        return (ManagePaymentFooterCellBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.manage_payment_footer_cell, null, false, obj);
    }
}
