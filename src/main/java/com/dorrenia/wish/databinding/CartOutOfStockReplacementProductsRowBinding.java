/*
 * Holds the title, collapse icon and horizontal list of the
 * cart_out_of_stock_replacement_products_row layout for a concrete subclass. inflate supplies the
 * default binding component, and inflateWithComponent hands the layout id to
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

public abstract class CartOutOfStockReplacementProductsRowBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView title;
    @NonNull
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView collapsibleIcon;
    @NonNull
    public final com.dorrenia.wish.ui.listview.HorizontalListView list;
    protected CartOutOfStockReplacementProductsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.image.AutoReleasableImageView collapsibleIcon
        , com.dorrenia.wish.ui.listview.HorizontalListView replacementList
        , com.dorrenia.wish.ui.text.ThemedTextView title
    ) {
        // Arguments come in icon, list, title order, unlike the field declarations.
        // replacementList is exposed as list, so code outside the binding uses the shorter name.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsibleIcon = collapsibleIcon;
        this.list = replacementList;
        this.title = title;
    }
    @NonNull
    public static CartOutOfStockReplacementProductsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated row is added to root before
        // the binding is returned.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CartOutOfStockReplacementProductsRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cart_out_of_stock_replacement_products_row, root, attachToRoot, component);
    }
}
