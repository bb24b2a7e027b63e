/*
 * Declares the typed view fields of merchant_info_view_2 and the static entry points that create
 * or attach a binding for it. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with the layout id, which inflates the layout and returns the matching generated binding. The
 * bind overloads wrap an existing view instead of inflating one. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), so the deprecated component-taking forms hold the
 * actual logic. A subclass supplies the views through the protected constructor, which stores each
 * in its final field.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of merchant_info_view_2, holding the views that its view code reads.
 */
public abstract class MerchantInfoView2Binding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedTextView storeName;

  @NonNull
  public final ThemedTextView actionText;

  @NonNull
  public final View authorizedBrandBadge;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView sellerText;

  @NonNull
  public final RedesignedPrimaryStarRatingView starRatingView;

  @NonNull
  public final ThemedTextView averageRatingText;

  @NonNull
  public final ThemedTextView ratingCountText;

  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final NetworkImageView badgeImage;

  @NonNull
  public final ThemedTextView badgeTitleText;

  @NonNull
  public final ThemedTextView badgeDescriptionText;

  @NonNull
  public final ThemedTextView merchantRecordInfo;

  @NonNull
  public final Group shippingGroup;

  @NonNull
  public final ImageView shippingInfoImage;

  @NonNull
  public final ThemedTextView shippingInfoText;

  /**
   * Arguments arrive in the order the subclass casts them from its bindings array. Reordering two
   * ThemedTextView parameters here without changing that subclass would still run but put, for
   * example, the store name view into titleText.
   */
  protected MerchantInfoView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider,
      ThemedTextView titleText,
      ThemedTextView storeName,
      ThemedTextView actionText,
      View authorizedBrandBadge,
      NetworkImageView image,
      ThemedTextView sellerText,
      RedesignedPrimaryStarRatingView starRatingView,
      ThemedTextView averageRatingText,
      ThemedTextView ratingCountText,
      Group badgeGroup,
      NetworkImageView badgeImage,
      ThemedTextView badgeTitleText,
      ThemedTextView badgeDescriptionText,
      ThemedTextView merchantRecordInfo,
      Group shippingGroup,
      ImageView shippingInfoImage,
      ThemedTextView shippingInfoText) {
    // The superclass keeps the root and sizes its table of observed fields from _localFieldCount
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.storeName = storeName;
    this.actionText = actionText;
    this.authorizedBrandBadge = authorizedBrandBadge;
    this.image = image;
    this.sellerText = sellerText;
    this.starRatingView = starRatingView;
    this.averageRatingText = averageRatingText;
    this.ratingCountText = ratingCountText;
    this.badgeGroup = badgeGroup;
    this.badgeImage = badgeImage;
    this.badgeTitleText = badgeTitleText;
    this.badgeDescriptionText = badgeDescriptionText;
    this.merchantRecordInfo = merchantRecordInfo;
    this.shippingGroup = shippingGroup;
    this.shippingInfoImage = shippingInfoImage;
    this.shippingInfoText = shippingInfoText;
  }

  @NonNull
  public static MerchantInfoView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. root only supplies layout parameters unless
    // attachToRoot is true, in which case the inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantInfoView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MerchantInfoView2Binding>inflateInternal(inflater, R.layout.merchant_info_view_2, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantInfoView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add binding.getRoot() to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantInfoView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MerchantInfoView2Binding>inflateInternal(inflater, R.layout.merchant_info_view_2, null, false, component);
  }

  public static MerchantInfoView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantInfoView2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder for merchant_info_view_2 and applies it to view. The cast holds because
    // that layout's binder produces a subclass of this type.
    return (MerchantInfoView2Binding) bind(component, view, R.layout.merchant_info_view_2);
  }
}
