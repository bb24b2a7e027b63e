/*
 * Holds the action button, lock icon, subtitle and title of the locked subscription action layout.
 * inflate creates subscription_action_locked and returns its binding; the three-argument overload
 * delegates with the default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionActionLockedBinding extends ViewDataBinding {

    public final ThemedButton actionButton;
    public final ImageView lockIcon;
    public final ThemedTextView subtitle;
    public final ThemedTextView title;

    /**
     * Parameters are positional. lockIcon and lockBadge are both ImageViews, and subtitle and
     * title are both ThemedTextViews, so swapping either pair compiles but binds the wrong view.
     */
    protected SubscriptionActionLockedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ThemedButton actionButton, ImageView lockIcon, ImageView lockBadge,
        ThemedTextView subtitle, ThemedTextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionButton = actionButton;
      this.lockIcon = lockIcon;
      this.subtitle = subtitle;
      this.title = title;
    }

    @NonNull
    public static SubscriptionActionLockedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscriptionActionLockedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.subscription_action_locked, root, attachToRoot, component);
    }

}
