/*
 * Binds the subscription dashboard action view. Static factories inflate
 * R.layout.subscription_dashboard_action_view, and the constructor keeps a button and four text
 * views. The divider and both guidelines are accepted but not stored.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionDashboardActionViewBinding extends ViewDataBinding {
    public final ThemedButton actionButton;
    public final ThemedTextView title;
    public final ThemedTextView subtitle;
    public final ThemedTextView description;
    public final ThemedTextView footerText;

    public final ThemedTextView actionText;

    /**
     * actionText and title both receive the title argument, so they reference one view; the button
     * is kept separately as actionButton, and footer is stored as footerText.
     */
    protected SubscriptionDashboardActionViewBinding(Object component, View root, int localFieldCount, ThemedButton action, ThemedTextView title, ThemedTextView subtitle, View divider, Guideline topGuideline, Guideline bottomGuideline, ThemedTextView description, ThemedTextView footer) {
        super(component, root, localFieldCount);
        this.actionText = title;
        this.actionButton = action;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.footerText = footer;
    }

    /**
     * Default-component entry point that forwards to inflateWithComponent.
     */
    public static SubscriptionDashboardActionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionDashboardActionViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (SubscriptionDashboardActionViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscription_dashboard_action_view, parent, attachToParent, component);
    }
}
