/*
 * Abstract binding base for a reference-price-by-seller section: a section banner, a divider view
 * and a collapsible detail container. Static inflate methods build the concrete binding from
 * R.layout.reference_price_by_seller_view.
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

public abstract class ReferencePriceBySellerBinding extends ViewDataBinding {

    public final CollapsableContainer detailContainer;
    public final View divider;
    public final DetailSectionBanner sectionBanner;

    /**
     * Slot order is banner, divider, then container, matching the concrete binding's call; each is
     * stored under its own name.
     */
    protected ReferencePriceBySellerBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final DetailSectionBanner sectionBanner,
            final View divider,
            final CollapsableContainer detailContainer) {
        super(dataBindingComp, root, localFieldCount);
        this.sectionBanner = sectionBanner;
        this.divider = divider;
        this.detailContainer = detailContainer;
    }

    public static ReferencePriceBySellerBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Default-component form that defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReferencePriceBySellerBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast fails with ClassCastException if the generated binding for this layout is
        // another type.
        return (ReferencePriceBySellerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.reference_price_by_seller_view, root, attachToRoot, dataBindingComp);
    }

}
