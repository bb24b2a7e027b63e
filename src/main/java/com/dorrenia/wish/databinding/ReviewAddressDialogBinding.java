/*
 * Abstract binding base for the review-address dialog: title, subtitle, price and detail texts, an
 * icon and a ThemedButton action. Static inflate methods build the concrete binding from
 * R.layout.review_address_dialog_fragment. The protected constructor receives all of the layout's
 * views in slot order and keeps six of them as fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ReviewAddressDialogBinding extends ViewDataBinding {

    public final ThemedButton actionButton;
    public final AutoReleasableImageView iconImage;
    public final ThemedTextView detailText;
    public final ThemedTextView priceText;
    public final ThemedTextView subtitleText;
    public final ThemedTextView titleText;

    /**
     * actionButton1 is a ThemedTextView and actionButton is a ThemedButton; only the latter
     * becomes the actionButton field, so the two must stay in the subclass's order.
     */
    protected ReviewAddressDialogBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedTextView titleText,
            final ThemedTextView actionButton1,
            final ThemedButton actionButton,
            final ThemedTextView subtitleText,
            final Space spacing,
            final ThemedTextView priceText,
            final ThemedTextView detailText,
            final AutoReleasableImageView iconImage) {
        super(dataBindingComp, root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.iconImage = iconImage;
    }

    public static ReviewAddressDialogBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewAddressDialogBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The returned binding is cast to this class; a layout bound to another type throws
        // ClassCastException.
        return (ReviewAddressDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.review_address_dialog_fragment, root, attachToRoot, dataBindingComp);
    }

}
