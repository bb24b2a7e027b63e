/*
 * Abstract binding base for a pickup-now detail section, exposing its single CollapsableContainer;
 * static inflate methods create the concrete binding from
 * R.layout.pickup_now_collapsible_detail_view.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.CollapsableContainer;

public abstract class PickupNowCollapsibleDetailBinding extends ViewDataBinding {

    public final CollapsableContainer detailContainer;

    /**
     * The subclass passes the container as the only view argument after the usual binding
     * parameters.
     */
    protected PickupNowCollapsibleDetailBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final CollapsableContainer detailContainer) {
        super(dataBindingComp, root, localFieldCount);
        this.detailContainer = detailContainer;
    }

    public static PickupNowCollapsibleDetailBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickupNowCollapsibleDetailBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // inflateInternal inflates and binds; the cast fails with ClassCastException if the
        // resulting binding is a different type.
        return (PickupNowCollapsibleDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pickup_now_collapsible_detail_view, root, attachToRoot, dataBindingComp);
    }

}
