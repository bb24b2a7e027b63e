/*
 * Gives the brand free gift add-to-cart layout a binding type of its own, while every view field
 * lives in BrandFreeGiftAddToCartBinding. The constructor forwards the root and all ten views to
 * that superclass unchanged and in the same order. The inflate overloads create
 * brand_free_gift_add_to_cart_layout and return it typed as this class. The overloads without a
 * component route through the deprecated ones with DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of brand_free_gift_add_to_cart_layout under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class BrandFreeGiftAddToCartLayoutBinding extends BrandFreeGiftAddToCartBinding {
  protected BrandFreeGiftAddToCartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText,
      AutoReleasableImageView thumbnailImage,
      ThemedTextView priceText,
      ThemedTextView subtitleText,
      ImageView dotDivider,
      Space textSpacer,
      NetworkImageView brandImage,
      Space topSpacer,
      ThemedTextView addToCartText,
      ThemedTextView freeGiftText) {
    // The argument order must match the superclass constructor exactly: several parameters share a
    // type (five ThemedTextView, two Space), so a swapped pair would still compile but land in the
    // wrong field.
    super(_bindingComponent, _root, _localFieldCount, titleText, thumbnailImage, priceText, subtitleText, dotDivider, textSpacer, brandImage, topSpacer, addToCartText, freeGiftText);
  }

  @NonNull
  public static BrandFreeGiftAddToCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandFreeGiftAddToCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrandFreeGiftAddToCartLayoutBinding>inflateInternal(inflater, R.layout.brand_free_gift_add_to_cart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BrandFreeGiftAddToCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandFreeGiftAddToCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<BrandFreeGiftAddToCartLayoutBinding>inflateInternal(inflater, R.layout.brand_free_gift_add_to_cart_layout, null, false, component);
  }
}
