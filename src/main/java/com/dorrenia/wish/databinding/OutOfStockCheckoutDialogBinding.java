/*
 * Gives typed access to the views of the out-of-stock checkout dialog layout, so callers can use
 * them without looking views up by id. Callers get an instance from inflate, which inflates that
 * layout through the data-binding runtime and casts the result. The class is abstract, so the
 * object returned is always a concrete subclass.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OutOfStockCheckoutDialogBinding extends ViewDataBinding {

    public final NetworkImageView brandLogo;
    public final ThemedTextView itemMoreText;
    public final ThemedTextView originalPriceText;
    public final AutoReleasableImageView productImage;
    public final ThemedTextView noButton;
    public final ThemedTextView yesButton;
    public final NetworkImageView thumbnailImage;

    public final ThemedTextView description;
    public final ThemedTextView title;

    /**
     * Every field is final and is set exactly once here, so each view reference stays fixed for
     * the life of the binding.
     */
    protected OutOfStockCheckoutDialogBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final AutoReleasableImageView productImage,
            final ThemedTextView titleText,
            final NetworkImageView thumbnailImage,
            final NetworkImageView brandLogo,
            final ThemedTextView nameText,
            final ThemedTextView priceText,
            final ThemedTextView originalPriceText,
            final ThemedTextView quantityText) {
        // Java requires the superclass constructor to run first, before any field is stored.
        super(dataBindingComp, root, localFieldCount);
        this.description = titleText;
        this.productImage = productImage;
        this.title = originalPriceText;
        this.thumbnailImage = thumbnailImage;
        this.brandLogo = brandLogo;
        this.itemMoreText = nameText;
        this.noButton = priceText;
        this.originalPriceText = originalPriceText;
        this.yesButton = quantityText;
    }

    /**
     * Supplies the default component from DataBindingUtil so callers need not pass one. When
     * attachToRoot is true the inflated view is added to root; when false, root only supplies
     * layout parameters.
     */
    public static OutOfStockCheckoutDialogBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OutOfStockCheckoutDialogBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast depends on the data-binding runtime returning this binding type for this layout
        // id.
        return (OutOfStockCheckoutDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cart_out_of_stock_checkout_dialog, root, attachToRoot, dataBindingComp);
    }

}
