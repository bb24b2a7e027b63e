/*
 * Abstract binding for an overdue payment dialog layout with an icon, a title, a description and
 * two text buttons. The constructor fills each field from the argument of the same name, and the
 * inflate overloads build the layout from its resource id and return it cast to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OverduePaymentDialogBinding extends ViewDataBinding {

    public final AutoReleasableImageView iconImage;
    public final ThemedTextView description;
    /**
     * No click handling is set here; the binding only exposes the view.
     */
    public final ThemedTextView orderDetailsButton;
    public final ThemedTextView payNowButton;
    public final ThemedTextView title;

    /**
     * Arguments come in a different order from the fields, with title last.
     */
    protected OverduePaymentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoReleasableImageView iconImage
            , ThemedTextView description
            , AutoReleasableImageView extraImage
            , ThemedTextView orderDetailsButton
            , ThemedTextView payNowButton
            , ThemedTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.description = description;
        this.orderDetailsButton = orderDetailsButton;
        this.payNowButton = payNowButton;
        this.title = title;
    }
    public static OverduePaymentDialogBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverduePaymentDialogBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // The cast fails if the dialog layout yields a different binding type.
        return (OverduePaymentDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.overdue_payment_dialog, root, attachToRoot, component);
    }

}
