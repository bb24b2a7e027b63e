/*
 * Holds the product image and staggered product grid of the free_gift_store_ua layout for a
 * concrete subclass. It inflates the layout by way of inflateWithComponent and
 * ViewDataBinding.inflateInternal.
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

public abstract class FreeGiftStoreUaBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView productImage;
    @NonNull
    public final com.dorrenia.wish.ui.grid.StaggeredGridView productGrid;
    protected FreeGiftStoreUaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.image.AutoReleasableImageView productImage
        , com.dorrenia.wish.ui.grid.StaggeredGridView productGrid
        , com.dorrenia.wish.ui.text.ThemedTextView loadingSpinnerText
    ) {
        // Stores productImage and productGrid under fields of the same name. Their types differ,
        // so swapping those two arguments is a compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.productGrid = productGrid;
    }
    @NonNull
    public static FreeGiftStoreUaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so the usual call needs only the inflater,
        // root and attach flag.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreeGiftStoreUaBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.free_gift_store_ua, root, attachToRoot, component);
    }
}
