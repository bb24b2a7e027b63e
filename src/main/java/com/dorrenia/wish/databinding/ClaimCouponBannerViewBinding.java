/*
 * Offers a ClaimCouponBannerViewBinding-typed entry to the claim_coupon_banner_view layout. Its
 * root view and four ThemedTextViews are passed on to ClaimCouponBannerBinding. Each inflate
 * overload lands in ViewDataBinding.inflateInternal with R.layout.claim_coupon_banner_view. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

/**
 * The binding of claim_coupon_banner_view under the name that the views use; the generated class
 * for the layout extends it.
 */
public abstract class ClaimCouponBannerViewBinding extends ClaimCouponBannerBinding {
  /**
   * Declares nothing of its own; the root view, divider, title, subtitle and action go straight to
   * ClaimCouponBannerBinding.
   */
  protected ClaimCouponBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView,
      ThemedTextView divider,
      ThemedTextView title,
      ThemedTextView subtitle,
      ThemedTextView action) {
    super(_bindingComponent, _root, _localFieldCount, rootView, divider, title, subtitle, action);
  }

  @NonNull
  public static ClaimCouponBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ClaimCouponBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClaimCouponBannerViewBinding>inflateInternal(inflater, R.layout.claim_coupon_banner_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout params; the caller adds getRoot() where
   * needed.
   */
  @NonNull
  public static ClaimCouponBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClaimCouponBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ClaimCouponBannerViewBinding>inflateInternal(inflater, R.layout.claim_coupon_banner_view, null, false, component);
  }
}
