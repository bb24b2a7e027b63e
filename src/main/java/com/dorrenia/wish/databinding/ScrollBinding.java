/*
 * Holds a NestedScrollView and two nested bindings, header and footer, whose own fields reach the
 * views of their layouts. The class has no inflate method, so a concrete subclass's constructor
 * creates it and sets all three final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollBinding extends ViewDataBinding {
  @NonNull
  public final CreditCardPaymentFormBinding header;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SubscriptionActionSuccessViewBinding footer;

  protected ScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreditCardPaymentFormBinding header, NestedScrollView scrollView,
      SubscriptionActionSuccessViewBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.scrollView = scrollView;
    this.footer = footer;
  }
}
