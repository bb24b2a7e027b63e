/*
 * Gives typed access to a progress section made of a day-count text, a rounded progress bar and a
 * title, and inflates that layout through the data binding runtime. The short inflate overload
 * adds the default component and calls inflateInternal for subscription_dashboard_progress.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionDashboardProgressBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView days;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final ThemedTextView title;

  protected SubscriptionDashboardProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView progressLabel, View progressContainer,
      RoundCornerProgressBar progressBar, ThemedTextView progressText) {
    // Fields take the views by argument position: the first text view becomes days and the last
    // becomes title, so a subclass must pass the views in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.days = progressLabel;
    this.progressBar = progressBar;
    this.title = progressText;
  }

  @NonNull
  public static SubscriptionDashboardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionDashboardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionDashboardProgressBinding>inflateInternal(inflater, R.layout.subscription_dashboard_progress, root, attachToRoot, component);
  }
}
