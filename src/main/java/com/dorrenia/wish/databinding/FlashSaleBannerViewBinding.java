/*
 * Exposes the progress bar, the RecyclerView and the title of the flash_sale_banner_view layout as
 * public final fields. inflate forwards the default binding component to inflateWithComponent.
 * That method inflates the layout through ViewDataBinding and casts the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FlashSaleBannerViewBinding extends ViewDataBinding {
    public final PrimaryProgressBar progressBar;

    public final RecyclerView recycler;

    public final ThemedTextView title;

    /**
     * The divider argument is accepted but not kept, so callers cannot reach that view through
     * this binding.
     */
    protected FlashSaleBannerViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View divider, PrimaryProgressBar progressBar,
            RecyclerView recycler, ThemedTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.title = title;
    }

    public static FlashSaleBannerViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the inflated view is not added to root and the caller must
        // attach it.
        return FlashSaleBannerViewBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlashSaleBannerViewBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // This cast requires the layout's generated binding to be this class or a subclass.
        // Otherwise a ClassCastException is thrown.
        return (FlashSaleBannerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.flash_sale_banner_view, root, attachToRoot, component);
    }
}
