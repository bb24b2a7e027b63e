/*
 * Exposes the themed text view of the cart_items_flat_rate_shipping_summary_banner layout. A
 * subclass passes that view to the protected constructor, which stores it in a public final field.
 * Callers get the binding from the static inflate methods, and the three-argument one supplies the
 * default binding component.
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

public abstract class FlatRateShippingSummaryBannerBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView summaryBannerText;

  protected FlatRateShippingSummaryBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView summaryBannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Keeps the one text view that callers use to set the banner's message.
    this.summaryBannerText = summaryBannerText;
  }

  @NonNull
  public static FlatRateShippingSummaryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so this path needs a non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlatRateShippingSummaryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the flat-rate shipping summary banner layout via inflateInternal; root may be null
    // in this overload.
    return ViewDataBinding.<FlatRateShippingSummaryBannerBinding>inflateInternal(inflater, R.layout.cart_items_flat_rate_shipping_summary_banner, root, attachToRoot, component);
  }
}
