/*
 * Exposes the info items view and the title of the subscription_dashboard_benefits layout as
 * public final fields. inflate forwards the default binding component to inflateWithComponent.
 * That method inflates the layout through ViewDataBinding and casts the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.subscription.SubscriptionInfoItemsView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionDashboardBenefitsBinding extends ViewDataBinding {
    public final SubscriptionInfoItemsView infoItemsView;

    public final ThemedTextView title;

    /**
     * The guideline argument is accepted but not stored. titleText is kept under the field name
     * title.
     */
    protected SubscriptionDashboardBenefitsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View guideline, SubscriptionInfoItemsView infoItemsView,
            ThemedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoItemsView = infoItemsView;
        this.title = titleText;
    }

    public static SubscriptionDashboardBenefitsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller must add the returned view to its parent.
        return SubscriptionDashboardBenefitsBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionDashboardBenefitsBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless the binding built for this layout is this
        // class or a subclass.
        return (SubscriptionDashboardBenefitsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscription_dashboard_benefits, root, attachToRoot, component);
    }
}
