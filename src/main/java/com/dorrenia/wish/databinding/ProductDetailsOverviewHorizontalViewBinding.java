/*
 * Exposes the horizontal item list, the progress bar and two text views of the product details
 * overview row layout as public final fields. inflate passes the default binding component to
 * inflateWithComponent. That method inflates the layout resource through ViewDataBinding and casts
 * the result to this type. The protected constructor stores each view it receives.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductDetailsOverviewHorizontalViewBinding extends ViewDataBinding {
    public final HorizontalListView itemList;

    public final PrimaryProgressBar progressBar;

    public final ThemedTextView rowTitle;

    public final ThemedTextView subtitleText;

    /**
     * All four views are kept, in parameter order, in fields of the same names.
     */
    protected ProductDetailsOverviewHorizontalViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HorizontalListView itemList, PrimaryProgressBar progressBar,
            ThemedTextView rowTitle, ThemedTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.progressBar = progressBar;
        this.rowTitle = rowTitle;
        this.subtitleText = subtitleText;
    }

    public static ProductDetailsOverviewHorizontalViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When false, the caller
        // must add it.
        return ProductDetailsOverviewHorizontalViewBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailsOverviewHorizontalViewBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The resource id used here picks the layout. The cast fails with ClassCastException if
        // that layout's binding is not this class or a subclass.
        return (ProductDetailsOverviewHorizontalViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_details_fragment_overview_horizonal_view, root, attachToRoot, component);
    }
}
