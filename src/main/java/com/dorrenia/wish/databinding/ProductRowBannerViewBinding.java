/*
 * Abstract binding base for the product row banner layout, created by the static inflate methods
 * from product_row_banner_view. Its constructor keeps the horizontal list, the progress bar and
 * one text view as public fields.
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

public abstract class ProductRowBannerViewBinding extends ViewDataBinding {
    public final HorizontalListView list;
    public final PrimaryProgressBar progressBar;
    public final ThemedTextView title;

    /**
     * line is not stored, and emptyProductRowText is exposed as title, so code that needs the
     * empty-row text must use title.
     */
    protected ProductRowBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, HorizontalListView list, PrimaryProgressBar progressBar, ThemedTextView emptyProductRowText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.progressBar = progressBar;
        this.title = emptyProductRowText;
    }

    public static ProductRowBannerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductRowBannerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout params for the
        // inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_row_banner_view, root, attachToRoot, component);
    }
}
