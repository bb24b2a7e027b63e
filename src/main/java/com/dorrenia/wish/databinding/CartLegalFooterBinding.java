/*
 * Exposes the divider, the terms-and-policy text view and the VAT description text of the
 * cart_legal_footer layout. Instances come from inflate, which inflates the layout and casts the
 * binding; the three view references are fixed once the constructor returns.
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
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartLegalFooterBinding extends ViewDataBinding {
  @NonNull
  public final View footerDivider;

  @NonNull
  public final TermsPolicyTextView termsPolicyTextView;

  @NonNull
  public final ThemedTextView vatDescriptionTextView;

  /**
   * Arguments are taken by position. footerDivider is typed as plain View, so a swapped argument
   * there would still compile, and the stored field would point at the wrong view.
   */
  protected CartLegalFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View footerDivider, TermsPolicyTextView termsPolicyTextView, ThemedTextView vatDescriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerDivider = footerDivider;
    this.termsPolicyTextView = termsPolicyTextView;
    this.vatDescriptionTextView = vatDescriptionTextView;
  }

  @NonNull
  public static CartLegalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. This overload is not deprecated, unlike the
    // four-argument form it forwards to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartLegalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object must be a CartLegalFooterBinding; if the cart_legal_footer layout yields
    // any other binding class, the cast throws ClassCastException.
    return (CartLegalFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_legal_footer, root, attachToRoot, component);
  }
}
