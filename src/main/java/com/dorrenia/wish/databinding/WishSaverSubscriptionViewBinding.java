/*
 * Exposes the RecyclerView of a subscription layout and inflates that layout into a binding. The
 * three-argument inflate forwards to the four-argument one with the default component, and that
 * one calls ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;

public abstract class WishSaverSubscriptionViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected WishSaverSubscriptionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final and public so callers read the list directly from the binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WishSaverSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishSaverSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wish_saver_subscription_subscription_view, root, attachToRoot, component);
  }
}
