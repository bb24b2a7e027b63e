/*
 * Exposes the banners, empty-cart message, containers and view-all text of the empty cart feed
 * header layout. inflate supplies the default binding component to inflateWithComponent, which
 * inflates R.layout.empty_cart_feed_header and casts the binding to this type. The constructor
 * maps its arguments into fields whose names do not always match the parameter names, so the
 * argument position decides which view each field holds.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.BuyerGuaranteeBannerView;
import com.dorrenia.wish.activity.cart.billing.InstallmentsBannerView;
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartMessageView;
import com.dorrenia.wish.activity.cart.emptycartfeed.PayInFourBannerView;
import com.dorrenia.wish.activity.cart.installments.InstallmentsPromoHeaderView;
import com.dorrenia.wish.activity.cart.urgentinfobanner.UrgentInfoBannerView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EmptyCartFeedHeaderBinding extends ViewDataBinding {
  public final BuyerGuaranteeBannerView guaranteeBanner;

  public final LinearLayout titleView;

  public final LinearLayout titleText;

  /**
   * Set from the constructor parameter installmentsBanner; its type is InstallmentsBannerView,
   * while installmentsHeader holds the InstallmentsPromoHeaderView.
   */
  public final InstallmentsBannerView installmentsPromoBanner;

  public final InstallmentsPromoHeaderView installmentsHeader;

  public final EmptyCartMessageView emptyCartMessage;

  public final PayInFourBannerView payInFourBanner;

  public final UrgentInfoBannerView urgentInfoBanner;

  /**
   * Holds the ThemedTextView passed as the constructor's last argument, which is named titleText
   * there.
   */
  public final ThemedTextView viewAllButton;

  /**
   * titleView (the feed title container) and titleText (the header's root, into which
   * EmptyCartFeedView inserts sections above the title) share a type, as do no other pairs here;
   * swapping them compiles but binds the wrong container.
   */
  protected EmptyCartFeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       BuyerGuaranteeBannerView guaranteeBanner,
                                       LinearLayout firstContainer, LinearLayout secondContainer,
                                       InstallmentsBannerView installmentsBanner,
                                       InstallmentsPromoHeaderView installmentsHeader,
                                       EmptyCartMessageView emptyCartMessage,
                                       PayInFourBannerView payInFourBanner,
                                       UrgentInfoBannerView urgentInfoBanner,
                                       ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guaranteeBanner = guaranteeBanner;
    // By position, firstContainer becomes titleView and secondContainer becomes titleText.
    this.titleView = firstContainer;
    this.titleText = secondContainer;
    this.installmentsPromoBanner = installmentsBanner;
    this.installmentsHeader = installmentsHeader;
    this.emptyCartMessage = emptyCartMessage;
    this.payInFourBanner = payInFourBanner;
    this.urgentInfoBanner = urgentInfoBanner;
    this.viewAllButton = titleText;
  }

  @Deprecated
  public static EmptyCartFeedHeaderBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the layout's binding is of another type; with
    // attachToRoot true the header is added to root.
    return (EmptyCartFeedHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_cart_feed_header, root, attachToRoot, component);
  }

  public static EmptyCartFeedHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Equivalent to inflateWithComponent with DataBindingUtil's default component, which is null
    // unless the app has set one.
    return EmptyCartFeedHeaderBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
