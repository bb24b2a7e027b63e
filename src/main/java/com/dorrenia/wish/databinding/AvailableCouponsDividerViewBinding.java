/*
 * Holds typed references to the four views of the available_coupons_divider_view layout: two
 * themed text views and two plain divider views. Callers get an instance from either inflate
 * overload. Both end in ViewDataBinding.inflateInternal, which inflates the layout and returns the
 * concrete binding for it. The public final fields are then read directly to set text or
 * visibility.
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

public abstract class AvailableCouponsDividerViewBinding extends ViewDataBinding {
  /**
   * Set from the orText constructor argument, so the layout's "or" text view is reached through
   * this name.
   */
  @NonNull
  public final ThemedTextView subtitleText;
  @NonNull
  public final View bottomDivider;
  /**
   * The only field whose name matches its constructor argument.
   */
  @NonNull
  public final ThemedTextView redeemCouponTitleText;
  @NonNull
  public final View topDivider;

  /**
   * The names are remapped: view becomes topDivider, rightDividerView becomes bottomDivider, and
   * orText becomes subtitleText.
   */
  protected AvailableCouponsDividerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view, ThemedTextView redeemCouponTitleText, View rightDividerView,
      ThemedTextView orText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = orText;
    this.bottomDivider = rightDividerView;
    this.redeemCouponTitleText = redeemCouponTitleText;
    this.topDivider = view;
  }

  @NonNull
  public static AvailableCouponsDividerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's process-wide default component, which is null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableCouponsDividerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, though a non-null root
    // still supplies its layout parameters. When root is null, neither happens.
    return ViewDataBinding.inflateInternal(inflater, R.layout.available_coupons_divider_view, root, attachToRoot, component);
  }
}
