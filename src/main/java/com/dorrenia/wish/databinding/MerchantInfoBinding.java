/*
 * Binds the merchant info layout. It covers the seller name and image, a badge, rating, review and
 * price texts, a shipping row, a star rating view and two dividers. Two ConstraintLayout Groups
 * let callers show or hide the badge views and the shipping views as a unit. A Barrier places
 * content against the edge of the views it references. inflate forwards to
 * inflateWithBindingComponent with the default component, and the binding it gets is cast to this
 * type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class MerchantInfoBinding extends ViewDataBinding {
  public final View bottomDivider;
  
  /**
   * A ConstraintLayout Group applies its visibility to every view it references; shippingGroup
   * works the same way.
   */
  public final Group badgeGroup;
  
  public final NetworkImageView badgeImage;
  
  public final ThemedTextView badgeTitleText;
  
  public final Barrier barrier;
  
  public final ThemedTextView ratingCountText;
  
  public final ThemedTextView footerText;
  
  public final ImageView image;
  
  public final ThemedTextView priceText;
  
  public final ThemedTextView averageRatingText;
  
  public final ThemedTextView reviewCountText;
  
  /**
   * Typed as a plain View, so callers can change only generic properties such as visibility.
   */
  public final View reviewsGroup;
  
  public final NetworkImageView sellerImage;
  
  public final ThemedTextView sellerText;
  
  public final Group shippingGroup;
  
  public final ImageView shippingIcon;
  
  public final ThemedTextView shippingInfoText;
  
  public final RedesignedPrimaryStarRatingView starRatingView;
  
  public final ThemedTextView subtitleText;
  
  public final ThemedTextView titleText;
  
  public final View topDivider;
  
  /**
   * Arguments arrive in a different order from the fields. The first text view is the title, the
   * first ImageView is image, and the last two text views are the review count and the footer.
   * Each argument is stored in exactly one field, so if the argument order changes, same-typed
   * views move between fields without any error.
   */
  protected MerchantInfoBinding(Object paramObject, View paramView, int paramInt, ThemedTextView paramThemedTextView1, ImageView paramImageView, ThemedTextView paramThemedTextView2, View paramView1, ThemedTextView paramThemedTextView3, View paramView2, Group paramGroup1, NetworkImageView paramNetworkImageView1, ThemedTextView paramThemedTextView4, ThemedTextView paramThemedTextView5, NetworkImageView paramNetworkImageView2, Barrier paramBarrier, ThemedTextView paramThemedTextView6, ThemedTextView paramThemedTextView7, View paramView3, Group paramGroup2, ImageView paramImageView1, ThemedTextView paramThemedTextView8, RedesignedPrimaryStarRatingView paramRedesignedPrimaryStarRatingView, ThemedTextView paramThemedTextView9, ThemedTextView paramThemedTextView10) {
    super(paramObject, paramView, paramInt);
    this.titleText = paramThemedTextView1;
    this.image = paramImageView;
    this.subtitleText = paramThemedTextView2;
    this.topDivider = paramView1;
    this.averageRatingText = paramThemedTextView3;
    this.reviewsGroup = paramView2;
    this.badgeGroup = paramGroup1;
    this.badgeImage = paramNetworkImageView1;
    this.badgeTitleText = paramThemedTextView4;
    this.sellerText = paramThemedTextView5;
    this.sellerImage = paramNetworkImageView2;
    this.barrier = paramBarrier;
    this.ratingCountText = paramThemedTextView6;
    this.priceText = paramThemedTextView7;
    this.bottomDivider = paramView3;
    this.shippingGroup = paramGroup2;
    this.shippingIcon = paramImageView1;
    this.shippingInfoText = paramThemedTextView8;
    this.starRatingView = paramRedesignedPrimaryStarRatingView;
    this.reviewCountText = paramThemedTextView9;
    this.footerText = paramThemedTextView10;
  }
  
  /**
   * Passes the default binding component on to the deprecated overload.
   */
  public static MerchantInfoBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The cast needs the layout's binding to extend this class.
   */
  @Deprecated
  public static MerchantInfoBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (MerchantInfoBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.merchant_info_view_2, paramViewGroup, paramBoolean, paramObject);
  }
}
