/*
 * Abstract binding base for the Wish Saver subscription empty-state layout, created by the static
 * inflate methods from wish_saver_subscription_empty_state. The generated subclass passes ten
 * views to the constructor, which keeps only the button and two text views as public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverRowView;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishSaverSubscriptionEmptyStateBinding extends ViewDataBinding {
    public final ThemedButton button;
    public final ThemedTextView title;
    public final ThemedTextView subtitle;

    /**
     * contentLayout, both guidelines, icon, both spacing views and row are accepted but not
     * stored; titleText becomes title and descriptionText becomes subtitle.
     */
    protected WishSaverSubscriptionEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedButton button, ConstraintLayout contentLayout, Guideline endBarrier, ImageView icon, View marginSpacingView, WishSaverRowView row, View spacingView, Guideline startBarrier, ThemedTextView titleText, ThemedTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = titleText;
        this.subtitle = descriptionText;
    }

    public static WishSaverSubscriptionEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishSaverSubscriptionEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wish_saver_subscription_empty_state, root, attachToRoot, component);
    }
}
