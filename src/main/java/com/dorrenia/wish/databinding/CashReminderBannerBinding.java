/*
 * Holds a Lottie animation view and a themed message text from the cash_reminder_banner_view
 * layout. The protected constructor stores the two views a subclass passes in, and callers build
 * the binding with the inflate methods, whose short form adds the default binding component.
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

public abstract class CashReminderBannerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ThemedTextView messageText;

  /**
   * Stores the animation and message views as they are passed, without checking them.
   */
  protected CashReminderBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ThemedTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @NonNull
  public static CashReminderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CashReminderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cash_reminder_banner_view through inflateInternal; the component argument may be
    // null.
    return ViewDataBinding.<CashReminderBannerBinding>inflateInternal(inflater, R.layout.cash_reminder_banner_view, root, attachToRoot, component);
  }
}
