/*
 * Exposes text views of the subscription_dashboard_message_view layout through three fields built
 * from two constructor arguments. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout id. The short form fills in DataBindingUtil's default component.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionDashboardMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView messageText;
  @NonNull
  public final ThemedTextView title;

  /**
   * Holds the titleText argument.
   */
  @NonNull
  public final ThemedTextView subtitle;

  /**
   * Two view arguments fill three fields: subtitle takes titleText, while messageText and title
   * both take messageText, so those two fields refer to the same view.
   */
  protected SubscriptionDashboardMessageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = titleText;
    this.messageText = messageText;
    this.title = messageText;
  }

  @NonNull
  public static SubscriptionDashboardMessageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionDashboardMessageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.subscription_dashboard_message_view into root according to attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.subscription_dashboard_message_view, root, attachToRoot, component);
  }
}
