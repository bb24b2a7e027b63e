/*
 * Exposes a detail section's banner, divider and collapsible container, and inflates the
 * item_specification_detail_view layout. The three-argument inflate delegates to the four-argument
 * one with DataBindingUtil's default component, which calls ViewDataBinding.inflateInternal and
 * casts the result. The constructor stores each view under the field of the same name.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.CollapsableContainer;
import com.dorrenia.wish.activity.productdetails.DetailSectionBanner;

public abstract class ItemSpecificationDetailBinding extends ViewDataBinding {

    public final DetailSectionBanner sectionBanner;
    public final View sectionDivider;
    public final CollapsableContainer collapsableContainer;

    protected ItemSpecificationDetailBinding(Object bindingComponent, View root, int localFieldCount, DetailSectionBanner sectionBanner, View sectionDivider, CollapsableContainer collapsableContainer) {
        super(bindingComponent, root, localFieldCount);
        this.sectionBanner = sectionBanner;
        this.sectionDivider = sectionDivider;
        this.collapsableContainer = collapsableContainer;
    }

    public static ItemSpecificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpecificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is passed through, so when it is true the inflated layout is added to root
        // before the binding is returned.
        return (ItemSpecificationDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_specification_detail_view, root, attachToRoot, component);
    }
}
