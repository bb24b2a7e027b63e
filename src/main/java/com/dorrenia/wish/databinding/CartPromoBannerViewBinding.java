/*
 * Gives typed access to the four named views of the cart_promo_banner_view layout, along with the
 * static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cart_promo_banner_view. Every bind overload ends
 * in ViewDataBinding.bind with the same layout id, so all paths yield a binding for the same
 * layout. The view fields are set once in the constructor and are final afterwards.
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
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;

/**
 * The binding of cart_promo_banner_view, holding the views that its view code reads.
 */
public abstract class CartPromoBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final View textPlaceholder;

  @NonNull
  public final ThemedButton button;

  @NonNull
  public final View bottomPadding;

  /**
   * Passes the root and the local field count up to ViewDataBinding, then keeps the views exactly
   * as the subclass found them in the inflated layout.
   */
  protected CartPromoBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView image,
      View textPlaceholder,
      ThemedButton button,
      View bottomPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textPlaceholder = textPlaceholder;
    this.button = button;
    this.bottomPadding = bottomPadding;
  }

  /**
   * Uses the process-wide default component; with attachToRoot true the new view is added to root.
   */
  @NonNull
  public static CartPromoBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartPromoBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartPromoBannerViewBinding>inflateInternal(inflater, R.layout.cart_promo_banner_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CartPromoBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartPromoBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartPromoBannerViewBinding>inflateInternal(inflater, R.layout.cart_promo_banner_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CartPromoBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartPromoBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartPromoBannerViewBinding) bind(component, view, R.layout.cart_promo_banner_view);
  }
}
