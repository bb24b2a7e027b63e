/*
 * Exposes the title and the old and new item images of the cart out-of-stock replacement dialog
 * layout. They are taken from the view arguments the binding library passes when either inflate
 * overload inflates that layout. The shorter inflate fills in the default binding component and
 * forwards to the deprecated one.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartOutOfStockDialogBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView title;
    @NonNull
    public final NetworkImageView oldItemImage;
    @NonNull
    public final NetworkImageView newItemImage;

    /**
     * The first image argument becomes oldItemImage and the second newItemImage, so the generated
     * subclass must pass them in that order.
     */
    protected CartOutOfStockDialogBinding(Object obj, View view, int i, NetworkImageView networkImageView, NetworkImageView networkImageView2, AutoReleasableImageView autoReleasableImageView, ThemedTextView themedTextView) {
        super(obj, view, i);
        this.oldItemImage = networkImageView;
        this.newItemImage = networkImageView2;
        this.title = themedTextView;
    }

    @NonNull
    public static CartOutOfStockDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartOutOfStockDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CartOutOfStockDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cart_out_of_stock_replacement_dialog, viewGroup, z, obj);
    }
}
