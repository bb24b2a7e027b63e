/*
 * Inflates klarna_pay_in_four_form_activity and returns the binding typed as this class; its text,
 * payment view and progress bar fields live in KlarnaPaymentBinding. Only overloads that take a
 * parent are offered. The one without a component passes DataBindingUtil's default component to
 * the deprecated one, which calls ViewDataBinding.inflateInternal with the layout id.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

/**
 * The binding of klarna_pay_in_four_form_activity under the name that the views use; the generated
 * class for the layout extends it.
 */
public abstract class KlarnaPayInFourFormActivityBinding extends KlarnaPaymentBinding {
  /**
   * Forwards the three views in the parent's order: text, payment view, progress bar.
   */
  protected KlarnaPayInFourFormActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView text,
      KlarnaPaymentView paymentView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount, text, paymentView, progressBar);
  }

  /**
   * attachToRoot controls whether the inflated view is added to root.
   */
  @NonNull
  public static KlarnaPayInFourFormActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KlarnaPayInFourFormActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KlarnaPayInFourFormActivityBinding>inflateInternal(inflater, R.layout.klarna_pay_in_four_form_activity, root, attachToRoot, component);
  }
}
