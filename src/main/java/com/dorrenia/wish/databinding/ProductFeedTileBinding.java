/*
 * Holds typed references to every addressable view of a product feed tile, covering the badges,
 * product and thumbnail images, title, price, rating, sold, shipping and review counts, footer,
 * overlay and selection checkbox. A concrete subclass receives the views from the data binding
 * runtime and passes them through the protected constructor, which copies them into public final
 * fields. Callers then read those fields directly instead of calling findViewById. The static
 * inflate methods are the entry point: the three-argument form supplies the default binding
 * component, and the four-argument form inflates the tile layout and returns the binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.FeedTileStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductFeedTileBinding extends ViewDataBinding {
  public final ImageView topBadgeImage;

  public final ImageView secondaryBadgeImage;

  public final LinearLayout topInfoLayout;

  public final LinearLayout bottomInfoLayout;

  public final NetworkImageView productImage;

  public final ThemedTextView productTitleText;

  public final CheckBox selectCheckBox;

  public final FrameLayout imageContainer;

  public final NetworkImageView thumbnailImage;

  public final ThemedTextView priceText;

  public final ThemedTextView retailPriceText;

  public final LinearLayout ratingContainer;

  public final ThemedTextView soldText;

  public final ThemedTextView shippingText;

  public final ThemedTextView reviewCountText;

  public final FeedTileStarRatingView ratingView;

  public final RelativeLayout footerLayout;

  public final ThemedTextView badgeText;

  public final AutoReleasableImageView overlayImage;

  public final ThemedTextView discountText;

  public final FrameLayout overlayContainer;

  public final ThemedTextView labelText;

  /**
   * Each view argument is stored in the public final field of the same name, so the fields are
   * fixed for the life of the binding and can be read without casts or lookups.
   */
  protected ProductFeedTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topBadgeImage, ImageView secondaryBadgeImage, LinearLayout topInfoLayout,
      LinearLayout bottomInfoLayout, NetworkImageView productImage,
      ThemedTextView productTitleText, CheckBox selectCheckBox, FrameLayout imageContainer,
      NetworkImageView thumbnailImage, ThemedTextView priceText, ThemedTextView retailPriceText,
      LinearLayout placeholderLayout, LinearLayout ratingContainer, ThemedTextView soldText,
      ThemedTextView shippingText, ThemedTextView reviewCountText, FeedTileStarRatingView ratingView,
      RelativeLayout footerLayout, ThemedTextView badgeText, AutoReleasableImageView overlayImage,
      ThemedTextView discountText, FrameLayout overlayContainer, ThemedTextView labelText) {
    // _localFieldCount sizes the superclass's observer storage for observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBadgeImage = topBadgeImage;
    this.secondaryBadgeImage = secondaryBadgeImage;
    this.topInfoLayout = topInfoLayout;
    this.bottomInfoLayout = bottomInfoLayout;
    this.productImage = productImage;
    this.productTitleText = productTitleText;
    this.selectCheckBox = selectCheckBox;
    this.imageContainer = imageContainer;
    this.thumbnailImage = thumbnailImage;
    this.priceText = priceText;
    this.retailPriceText = retailPriceText;
    this.ratingContainer = ratingContainer;
    this.soldText = soldText;
    this.shippingText = shippingText;
    this.reviewCountText = reviewCountText;
    this.ratingView = ratingView;
    this.footerLayout = footerLayout;
    this.badgeText = badgeText;
    this.overlayImage = overlayImage;
    this.discountText = discountText;
    this.overlayContainer = overlayContainer;
    this.labelText = labelText;
  }

  public static ProductFeedTileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered on DataBindingUtil, which is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductFeedTileBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // inflateInternal inflates the tile layout with DataBindingUtil; parent supplies layout params
    // for the root, and the tile is added to parent only when attachToParent is true.
    return inflateInternal(inflater, R.layout.product_feed_tile, parent, attachToParent, component);
  }
}
