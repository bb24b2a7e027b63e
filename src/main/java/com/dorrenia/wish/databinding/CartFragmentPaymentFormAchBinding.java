/*
 * Wraps the cart_fragment_payment_form_ach layout in typed fields, including a list, a lazily
 * inflated stub and two text views. The inflate pair resolves the binding component and hands off
 * to ViewDataBinding.inflateInternal, and a concrete subclass's constructor fills the final
 * fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartFragmentPaymentFormAchBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView cartFragmentPaymentFormAchContinueButton;

  @NonNull
  public final ThemedTextView disclaimer;

  /**
   * ViewStubProxy wraps a ViewStub that is inflated only on demand. Before getViewStub().inflate()
   * runs, isInflated() is false and getRoot() and getBinding() return null, so callers check it
   * before touching the stub's content.
   */
  @NonNull
  public final ViewStubProxy noBanksAddedViewStub;

  /**
   * Needs a LayoutManager and an adapter from the caller before it lays out any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected CartFragmentPaymentFormAchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView primaryText, ThemedTextView secondaryText,
      ViewStubProxy form, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartFragmentPaymentFormAchContinueButton = primaryText;
    this.disclaimer = secondaryText;
    this.noBanksAddedViewStub = form;
    this.recyclerView = list;
  }

  @NonNull
  public static CartFragmentPaymentFormAchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CartFragmentPaymentFormAchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartFragmentPaymentFormAchBinding>inflateInternal(inflater, R.layout.cart_fragment_payment_form_ach, root, attachToRoot, component);
  }
}
