/*
 * Holds references to the pickup-location product card: a WishCardView, a product image, title,
 * price, original-price, shipping and badge text, and primary and secondary buttons. The
 * constructor receives the layout's views in layout order, including a Barrier and a
 * ConstraintLayout. Each stored field takes the argument of the same name. Both inflate overloads
 * route to ViewDataBinding.inflateInternal with R.layout.wish_blue_pickup_location_card_view.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public abstract class WishBluePickupLocationCardViewBinding extends ViewDataBinding {
  /**
   * A WishCardView, the project's card container type.
   */
  @NonNull
  public final WishCardView cardView;
  @NonNull
  public final ThemedTextView badgeText;
  /**
   * Shown alongside priceText; both are ThemedTextView.
   */
  @NonNull
  public final ThemedTextView originalPriceText;
  @NonNull
  public final ThemedTextView shippingText;
  /**
   * primaryButton and secondaryButton are both ThemedButton instances, set independently by
   * callers.
   */
  @NonNull
  public final ThemedButton primaryButton;
  @NonNull
  public final ThemedButton secondaryButton;
  @NonNull
  public final ThemedTextView priceText;
  @NonNull
  public final NetworkImageView productImage;
  @NonNull
  public final ThemedTextView titleText;

  /**
   * Arguments come in layout order: barrier, constraint layout, card, title, the two buttons,
   * price, original price, image, shipping, badge. Reordering them would silently swap views.
   */
  protected WishBluePickupLocationCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout constraintLayout,
      WishCardView cardView, ThemedTextView titleText, ThemedButton primaryButton,
      ThemedButton secondaryButton, ThemedTextView priceText, ThemedTextView originalPriceText,
      NetworkImageView productImage, ThemedTextView shippingText, ThemedTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.badgeText = badgeText;
    this.originalPriceText = originalPriceText;
    this.shippingText = shippingText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.priceText = priceText;
    this.productImage = productImage;
    this.titleText = titleText;
  }

  @NonNull
  public static WishBluePickupLocationCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishBluePickupLocationCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout and returns its binding. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wish_blue_pickup_location_card_view, root, attachToRoot, component);
  }
}
