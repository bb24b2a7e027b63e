/*
 * Abstract binding for the auction header layout that exposes the shipping and billing view and
 * the title view as public fields. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, which builds the binding the library maps to that layout. A
 * subclass constructor then hands the looked-up views to this class.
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
import com.dorrenia.wish.activity.feed.auction.AuctionHeaderShippingBillingView;
import com.dorrenia.wish.activity.feed.auction.AuctionHeaderTitleView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AuctionHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final AuctionHeaderShippingBillingView shippingBilling;

  @NonNull
  public final AuctionHeaderTitleView titleView;

  /**
   * Only the shipping and billing view and the title view are kept in fields; the binding
   * component and local field count go to ViewDataBinding.
   */
  protected AuctionHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View divider2, ThemedTextView contactSellerText,
      AuctionHeaderShippingBillingView shippingBillingView, AuctionHeaderTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shippingBilling = shippingBillingView;
    this.titleView = titleView;
  }

  @NonNull
  public static AuctionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AuctionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AuctionHeaderViewBinding)ViewDataBinding.<AuctionHeaderViewBinding>inflateInternal(inflater, R.layout.auction_header_view, root, attachToRoot, bindingComponent);
  }
}
