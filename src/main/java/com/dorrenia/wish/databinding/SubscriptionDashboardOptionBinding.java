/*
 * Holds text views of subscription_dashboard_option in three final fields and inflates that
 * layout. The constructor takes two views: titleText becomes subtitle, and descriptionText fills
 * both title and descriptionText, so those two fields name one view. The three-argument inflate
 * passes DataBindingUtil's default component to the four-argument one, which calls
 * inflateInternal.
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

public abstract class SubscriptionDashboardOptionBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedTextView descriptionText;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  protected SubscriptionDashboardOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = titleText;
    // Text set through title also changes descriptionText, because both hold the same reference.
    this.title = descriptionText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static SubscriptionDashboardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionDashboardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only lends layout parameters.
    return (SubscriptionDashboardOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscription_dashboard_option, root, attachToRoot, bindingComponent);
  }
}
