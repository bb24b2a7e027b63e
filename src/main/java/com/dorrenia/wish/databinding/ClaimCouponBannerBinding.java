/*
 * Exposes the title, subtitle, action and button text views of the claim coupon banner layout,
 * plus a claimedText view found by id. The positional views come from the generated subclass.
 * Inflation goes through the data binding library with either a supplied component or the default
 * one.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ClaimCouponBannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ThemedTextView action;
  @NonNull
  public final ThemedTextView button;
  @NonNull
  public final ThemedTextView subtitle;
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView claimedText;
  protected ClaimCouponBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ThemedTextView divider, ThemedTextView title, ThemedTextView subtitle,
      ThemedTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    // Looked up on the root by id; findViewById yields null if the inflated tree has no such view.
    this.claimedText = _root.findViewById(R.id.claimed_text);
    this.action = action;
    // The parameter named divider is the view stored as button.
    this.button = divider;
    this.subtitle = subtitle;
    this.title = title;
  }
  @NonNull
  public static ClaimCouponBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ClaimCouponBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ClaimCouponBannerBinding>inflateInternal(inflater, R.layout.claim_coupon_banner_view, root, attachToRoot, component);
  }
}
