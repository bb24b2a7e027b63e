/*
 * Abstract binding base for the redesigned product feed tile: it holds the tile's views as public
 * final fields and supplies static inflate entry points. A generated subclass inflates the layout
 * through inflateInternal and passes the views it finds to the protected constructor, which copies
 * them into the fields. Being final, the fields never change after construction. The
 * three-argument inflate uses the default binding component and delegates to the deprecated
 * four-argument overload.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.FeedTileStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Callers get instances from the inflate methods, and the subclass supplies the concrete view
 * lookup.
 */
public abstract class ProductFeedTileRedesignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final NetworkImageView thumbnail;

  @NonNull
  public final ThemedTextView numPurchasedText;

  @NonNull
  public final ThemedTextView priceSubText;

  @NonNull
  public final ThemedTextView originalPrice;

  @NonNull
  public final ThemedTextView discountBannerText;

  @NonNull
  public final FeedTileStarRatingView starRating;

  @NonNull
  public final ThemedTextView ratingText;

  @NonNull
  public final LinearLayout badgeList;

  @NonNull
  public final NetworkImageView brandLogoImage;

  @NonNull
  public final ThemedTextView urgencyBannerText;

  @NonNull
  public final ThemedTextView priceMainText;

  @NonNull
  public final ThemedTextView productBoostBanner;

  @NonNull
  public final ThemedTextView tooltipText;

  @NonNull
  public final AutoReleasableImageView tooltipTip;

  protected ProductFeedTileRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buyWishCash, ImageView imageOverlayIcon, LinearLayout container, NetworkImageView image,
      ThemedTextView title, NetworkImageView thumbnail, ThemedTextView subtitle, ThemedTextView price,
      ThemedTextView originalPrice, ThemedTextView discount, FeedTileStarRatingView starRating,
      ThemedTextView reviewCount, ThemedTextView badge, AutoReleasableImageView badgeImage,
      ThemedTextView saleText, FrameLayout top) {
    // The parameter names do not match the field names, so the assignments below are the only
    // record of which argument fills which field. Some arguments fill two fields: container fills
    // both container and badgeList, originalPrice fills priceSubText and originalPrice, thumbnail
    // fills image and thumbnail, and title fills title and discountBannerText.
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltipTip = badgeImage;
    this.tooltipText = badge;
    this.productBoostBanner = discount;
    this.priceMainText = price;
    this.container = container;
    // The subclass hands the views over in the order of their ids' names: the view with the id
    // "image" comes sixth, in the place of thumbnail, and brand_logo_image fourth.
    this.image = thumbnail;
    this.title = title;
    this.thumbnail = thumbnail;
    this.numPurchasedText = subtitle;
    this.priceSubText = originalPrice;
    this.originalPrice = originalPrice;
    this.discountBannerText = title;
    this.starRating = starRating;
    this.ratingText = reviewCount;
    this.badgeList = container;
    this.brandLogoImage = image;
    this.urgencyBannerText = saleText;
  }

  @NonNull
  public static ProductFeedTileRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the globally set component, or null if none
    // was set, and the four-argument overload passes it straight to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductFeedTileRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource comes from the com.dorrenia.home module's R, not this package's.
    // With attachToRoot false, root only supplies layout params.
    return inflateInternal(inflater, com.dorrenia.home.R.layout.product_feed_tile_redesign, root, attachToRoot, component);
  }
}
