/*
 * Gives typed access to the product image of the free gift product image layout. Its inflate
 * overloads inflate the layout through the data binding library, and the three-argument one
 * supplies the default binding component.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FreeGiftProductImageBinding extends ViewDataBinding {
    @NonNull
    public final NetworkImageView productImage;

    protected FreeGiftProductImageBinding(Object obj, View view, int i, NetworkImageView networkImageView, ThemedTextView themedTextView) {
        super(obj, view, i);
        this.productImage = networkImageView;
    }

    @NonNull
    public static FreeGiftProductImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z tells the inflater whether to attach the root to viewGroup; with false, a non-null
        // viewGroup still supplies the root's layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FreeGiftProductImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FreeGiftProductImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.free_gift_product_image, viewGroup, z, obj);
    }
}
