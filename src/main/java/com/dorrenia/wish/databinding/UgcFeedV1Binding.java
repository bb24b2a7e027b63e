/*
 * Holds the views of a user review card, including a nested binding for an included block, and
 * inflates the review layout through the data binding library. The protected constructor stores
 * the views it receives under field names that do not follow the parameter names. Check the
 * assignments below before relying on what a field holds.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

/**
 * Binding for a user review card. helpfulContainer is a nested binding for an included layout,
 * not a view.
 */
public abstract class UgcFeedV1Binding extends ViewDataBinding {

  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ThemedTextView dateText;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final RedesignedPrimaryStarRatingView starRating;

  @NonNull
  public final ThemedTextView userReviewText;

  @NonNull
  public final ThemedTextView postedDate;

  @NonNull
  public final UgcFeedHelpfulBlockBinding helpfulContainer;

  @NonNull
  public final ThemedTextView userFirstName;

  protected UgcFeedV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline headerToHeaderGuideline, View spacer, UgcFeedHelpfulBlockBinding helpfulContainer,
      ThemedTextView usernameText, NetworkImageView productImage, ConstraintLayout cardLayout,
      RedesignedPrimaryStarRatingView starRating, ThemedTextView reviewText,
      ProfileImageView profileImage, ThemedTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    // reviewText is stored as userFirstName, and two lines down usernameText is stored as
    // postedDate, so those fields hold the views passed under the other names.
    this.userFirstName = reviewText;
    // The nested binding is kept as given; its views are reached through its own fields, not
    // through this class.
    this.helpfulContainer = helpfulContainer;
    this.postedDate = usernameText;
    this.productImage = productImage;
    this.cardLayout = cardLayout;
    this.starRating = starRating;
    this.userReviewText = dateText;
    this.profileImage = profileImage;
    this.dateText = dateText;
  }

  @NonNull
  public static UgcFeedV1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UgcFeedV1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Returns the binding registered for the review layout id; with a null root nothing is
    // attached.
    return ViewDataBinding.<UgcFeedV1Binding>inflateInternal(inflater, R.layout.ugc_feed_v1, root, attachToRoot, component);
  }
}
