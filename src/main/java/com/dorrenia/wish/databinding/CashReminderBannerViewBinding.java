/*
 * Exposes the Lottie animation view and the title of the cash_reminder_banner_view layout, along
 * with the factory methods that produce a binding for it. The four inflate overloads differ only
 * in whether a parent is given and whether a component is passed explicitly; all reach
 * ViewDataBinding.inflateInternal with R.layout.cash_reminder_banner_view. The two bind overloads
 * wrap a view that already exists. The deprecated forms take the component that the others fill
 * from DataBindingUtil.getDefaultComponent().
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of cash_reminder_banner_view, holding the views that its view code reads.
 */
public abstract class CashReminderBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ThemedTextView title;

  /**
   * Stores the two views the generated subclass located; the root and field count go to
   * ViewDataBinding.
   */
  protected CashReminderBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.title = title;
  }

  /**
   * When root is given but attachToRoot is false, root still supplies layout params and the view
   * stays detached.
   */
  @NonNull
  public static CashReminderBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashReminderBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashReminderBannerViewBinding>inflateInternal(inflater, R.layout.cash_reminder_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static CashReminderBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashReminderBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CashReminderBannerViewBinding>inflateInternal(inflater, R.layout.cash_reminder_banner_view, null, false, component);
  }

  /**
   * Wraps an existing view of this layout, using the default component.
   */
  public static CashReminderBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashReminderBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CashReminderBannerViewBinding) bind(component, view, R.layout.cash_reminder_banner_view);
  }
}
