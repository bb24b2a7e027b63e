/*
 * Binds the offline cash order placed dialog layout. The static inflate method inflates
 * R.layout.offline_cash_order_placed_dialog with the default component. The constructor stores the
 * container, three text views and an icon; the contentImage argument is not kept.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OfflineCashOrderPlacedDialogBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ThemedTextView cashPaymentDialogBody;
    public final ThemedTextView cashPaymentDialogButton;
    public final ImageView iconImage;
    public final ThemedTextView cashPaymentDialogTitle;

    /**
     * Field names do not follow parameter names: the body field takes title, the button field
     * takes message and the title field takes action.
     */
    protected OfflineCashOrderPlacedDialogBinding(Object component, View root, int localFieldCount, LinearLayout container, ThemedTextView title, ThemedTextView message, ImageView icon, ImageView contentImage, ThemedTextView action) {
        super(component, root, localFieldCount);
        this.container = container;
        this.cashPaymentDialogBody = title;
        this.cashPaymentDialogButton = message;
        this.iconImage = icon;
        this.cashPaymentDialogTitle = action;
    }

    /**
     * Delegates to inflateWithComponent with DataBindingUtil.getDefaultComponent(), so callers
     * without a custom component can use this entry point.
     */
    public static OfflineCashOrderPlacedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineCashOrderPlacedDialogBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (OfflineCashOrderPlacedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offline_cash_order_placed_dialog, parent, attachToParent, component);
    }
}
