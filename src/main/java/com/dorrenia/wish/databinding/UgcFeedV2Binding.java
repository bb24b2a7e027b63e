/*
 * Binds the ugc_feed_v2 layout and exposes a product image, a star rating, a profile image, the
 * user's first name and review text. It also holds two nested bindings, LinearTextBinding and
 * UgcFeedHelpfulBlockBinding, for included sub-layouts. The three-argument inflate supplies the
 * default binding component and passes control to the four-argument overload.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

public abstract class UgcFeedV2Binding extends ViewDataBinding {
  public final UgcFeedHelpfulBlockBinding helpfulContainer;

  public final ThemedTextView userReviewText;

  public final LinearTextBinding header;

  public final NetworkImageView productImage;

  public final ThemedTextView userFirstName;

  public final RedesignedPrimaryStarRatingView starRating;

  public final ProfileImageView profileImage;

  /**
   * Some parameters are renamed as they are stored: textGroup becomes header, image becomes
   * productImage and container becomes helpfulContainer. view3 is accepted but not stored, so it
   * can be reached only through the root view.
   */
  protected UgcFeedV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearTextBinding textGroup, NetworkImageView image, UgcFeedHelpfulBlockBinding container,
      RedesignedPrimaryStarRatingView starRating, View view3, ThemedTextView userFirstName,
      ProfileImageView profileImage, ThemedTextView userReviewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = textGroup;
    this.productImage = image;
    this.helpfulContainer = container;
    this.starRating = starRating;
    this.userFirstName = userFirstName;
    this.profileImage = profileImage;
    this.userReviewText = userReviewText;
  }

  public static UgcFeedV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UgcFeedV2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if ugc_feed_v2 is bound to a different binding class.
    return (UgcFeedV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ugc_feed_v2, root, attachToRoot, component);
  }
}
