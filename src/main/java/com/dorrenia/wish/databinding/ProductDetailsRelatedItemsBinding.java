/*
 * Abstract binding for a related items row layout with a horizontal list, its container, a row
 * title and a text named emptyText; the constructor stores them and the inflate overloads build
 * the layout and cast it to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductDetailsRelatedItemsBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ThemedTextView emptyText;
    public final HorizontalListView relatedItemsList;
    public final ThemedTextView rowTitle;

    /**
     * The list comes first in the arguments but is assigned third; titleText is stored as
     * rowTitle.
     */
    protected ProductDetailsRelatedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HorizontalListView relatedItemsList
            , LinearLayout container
            , ThemedTextView titleText
            , ThemedTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rowTitle = titleText;
        this.relatedItemsList = relatedItemsList;
        this.emptyText = emptyText;
    }
    public static ProductDetailsRelatedItemsBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailsRelatedItemsBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // The cast fails with ClassCastException if the layout yields another binding type; the
        // view is added to root only when attachToRoot is true.
        return (ProductDetailsRelatedItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_details_fragment_related_items_view, root, attachToRoot, component);
    }

}
