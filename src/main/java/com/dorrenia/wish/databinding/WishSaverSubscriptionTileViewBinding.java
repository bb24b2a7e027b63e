/*
 * Holds references to the subscription tile views: buttons, a product image, text views for names,
 * prices, dates and savings, three constraint Groups and the root ConstraintLayout. The
 * constructor receives the layout's views in layout order, many under names that differ from the
 * fields they fill. A maintainer must therefore follow the assignments, not the parameter names,
 * to see which view each field points at. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.wish_saver_subscription_tile_view. The shorter
 * overload supplies DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public abstract class WishSaverSubscriptionTileViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedButton cancelButton;
  @NonNull
  public final ThemedTextView nextPaymentDateText;
  @NonNull
  public final ThemedTextView discountText;
  @NonNull
  public final ThemedTextView deliveryDateText;
  /**
   * A constraint Group, so setting its visibility applies to every view it references. It is
   * filled from the contentGroup argument.
   */
  @NonNull
  public final Group cancelledGroup;
  @NonNull
  public final ThemedButton subscribeButton;
  @NonNull
  public final ThemedTextView variationName;
  @NonNull
  public final ThemedTextView deliveryIntervalText;
  /**
   * Also a Group; it is filled from the priceGroup argument.
   */
  @NonNull
  public final Group declinedGroup;
  @NonNull
  public final NetworkImageView productImage;
  @NonNull
  public final Group savingsGroup;
  /**
   * The ConstraintLayout passed as constraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ThemedTextView nameText;
  @NonNull
  public final ThemedTextView priceText;
  @NonNull
  public final ThemedTextView savingsText;
  @NonNull
  public final ThemedTextView titleText;

  /**
   * Declared apart from the other fields and filled from the discountText argument.
   */
  @NonNull
  public final ThemedTextView productName;

  /**
   * Arguments follow the layout's view order, which includes dividers, guidelines and barriers
   * next to the content views.
   */
  protected WishSaverSubscriptionTileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, Group contentGroup,
      WishCardView cardView, ConstraintLayout constraintLayout, ThemedButton subscribeButton,
      ThemedTextView priceText, Group priceGroup, ThemedTextView nameText,
      ThemedTextView descriptionText, ThemedTextView frequencyText, ThemedTextView savingsText,
      View topDividerView, Barrier barrier1, Group savingsGroup, View bottomDividerView,
      Guideline guideline1, ThemedTextView detailText, View leftDividerView,
      Barrier barrier2, NetworkImageView productImage, ThemedTextView discountText,
      ThemedButton cancelButton, Guideline guideline2, ThemedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // productName receives the discountText parameter.
    this.productName = discountText;
    this.cancelButton = cancelButton;
    // nextPaymentDateText takes detailText and deliveryDateText takes descriptionText.
    this.nextPaymentDateText = detailText;
    // The savingsText argument fills both discountText here and savingsText below, so those two
    // fields refer to the same view.
    this.discountText = savingsText;
    this.deliveryDateText = descriptionText;
    this.cancelledGroup = contentGroup;
    this.subscribeButton = subscribeButton;
    // variationName takes footerText and deliveryIntervalText takes frequencyText.
    this.variationName = footerText;
    this.deliveryIntervalText = frequencyText;
    // The two status groups come from contentGroup and priceGroup, under the names cancelledGroup
    // and declinedGroup.
    this.declinedGroup = priceGroup;
    this.productImage = productImage;
    this.savingsGroup = savingsGroup;
    this.rootLayout = constraintLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.savingsText = savingsText;
    this.titleText = titleText;
  }

  @NonNull
  public static WishSaverSubscriptionTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishSaverSubscriptionTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tile layout. With attachToRoot true, root must be non-null and receives the
    // tile.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wish_saver_subscription_tile_view, root, attachToRoot, component);
  }
}
