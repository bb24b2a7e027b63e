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
    public final ThemedTextView nameText;
    public final ThemedTextView originalPriceText;
    public final AutoReleasableImageView productImage;
    public final ThemedTextView priceText;
    public final ThemedTextView quantityText;
    public final NetworkImageView thumbnailImage;
    public final ThemedTextView titleText;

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
        super(dataBindingComp, root, localFieldCount);
        this.productImage = productImage;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.brandLogo = brandLogo;
        this.nameText = nameText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.quantityText = quantityText;
    }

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
        return (OutOfStockCheckoutDialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cart_out_of_stock_checkout_dialog, root, attachToRoot, dataBindingComp);
    }

}
