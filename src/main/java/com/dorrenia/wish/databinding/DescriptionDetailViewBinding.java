/*
 * Holds the section banner, divider and collapsible container of description_detail_view for a
 * concrete subclass. It inflates that layout through inflateWithComponent and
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

public abstract class DescriptionDetailViewBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.activity.productdetails.CollapsableContainer collapsableContainer;
    @NonNull
    public final com.dorrenia.wish.activity.productdetails.DetailSectionBanner sectionBanner;
    @NonNull
    public final android.view.View sectionDivider;
    protected DescriptionDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.activity.productdetails.DetailSectionBanner sectionBanner
        , android.view.View sectionDivider
        , com.dorrenia.wish.activity.productdetails.CollapsableContainer collapsableContainer
    ) {
        // Each argument goes to the field of its own name. The banner and container parameters
        // have specific types, so passing another view there fails to compile, while
        // sectionDivider accepts any View.
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionBanner = sectionBanner;
        this.sectionDivider = sectionDivider;
        this.collapsableContainer = collapsableContainer;
    }
    @NonNull
    public static DescriptionDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. Call inflateWithComponent directly only to
        // pass a different one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DescriptionDetailViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.description_detail_view, root, attachToRoot, component);
    }
}
