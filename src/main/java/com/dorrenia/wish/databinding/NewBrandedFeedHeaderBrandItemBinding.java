/*
 * Holds the brand logo view of new_branded_feed_header_brand_item for a concrete subclass. It
 * inflates that layout through inflateWithComponent and ViewDataBinding.inflateInternal.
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

public abstract class NewBrandedFeedHeaderBrandItemBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView brandLogo;
    protected NewBrandedFeedHeaderBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView brandLogo
    ) {
        // The logo reaches its field only through this constructor. The subclass must pass a
        // non-null view for the @NonNull on brandLogo to hold.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogo = brandLogo;
    }
    @NonNull
    public static NewBrandedFeedHeaderBrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and passes root and attachToRoot on
        // unchanged.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewBrandedFeedHeaderBrandItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_branded_feed_header_brand_item, root, attachToRoot, component);
    }
}
