/*
 * Abstract binding base for the subscription dashboard balance layout, created by the static
 * inflate methods from subscription_dashboard_balance, with two text views exposed as public
 * fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionDashboardBalanceBinding extends ViewDataBinding {
    public final ThemedTextView subtitle;
    public final ThemedTextView title;

    /**
     * balanceLabel is exposed as subtitle and balanceValue as title, so code showing the balance
     * amount writes to title.
     */
    protected SubscriptionDashboardBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedTextView balanceLabel, ThemedTextView balanceValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = balanceLabel;
        this.title = balanceValue;
    }

    public static SubscriptionDashboardBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionDashboardBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null, in which case attachToRoot is ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.subscription_dashboard_balance, root, attachToRoot, component);
    }
}
