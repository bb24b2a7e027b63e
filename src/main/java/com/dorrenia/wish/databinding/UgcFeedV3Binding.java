/*
 * Exposes the views of the UGC feed item layout as final fields: a posted date, product image,
 * content layout, star rating, user name, profile image and review text, plus the nested
 * helpful-block binding. A subclass constructor fills these fields, some under names that differ
 * from their parameters. The static inflate methods build the binding from the ugc_feed_v3 layout
 * resource.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;

/**
 * Binding for the UGC feed item layout. The helpful block is itself a nested binding rather than
 * a plain view.
 */
public abstract class UgcFeedV3Binding extends ViewDataBinding {
    @NonNull
    public final UgcFeedHelpfulBlockBinding helpfulContainer;

    @NonNull
    public final ThemedTextView postedDate;

    @NonNull
    public final NetworkImageView productImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RedesignedPrimaryStarRatingView starRating;

    @NonNull
    public final ThemedTextView userFirstName;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final ThemedTextView userReviewText;

    protected UgcFeedV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            UgcFeedHelpfulBlockBinding helpfulContainer, ThemedTextView dateText, NetworkImageView productImage,
            ConstraintLayout contentLayout, RedesignedPrimaryStarRatingView starRating,
            View divider, ThemedTextView nameText, ProfileImageView profileImage,
            ThemedTextView reviewText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The nested binding is kept so callers can reach its own views through helpfulContainer.
        this.helpfulContainer = helpfulContainer;
        // Parameters are stored under other names: dateText as postedDate, nameText as
        // userFirstName, reviewText as userReviewText.
        this.postedDate = dateText;
        this.productImage = productImage;
        this.contentLayout = contentLayout;
        this.starRating = starRating;
        this.userFirstName = nameText;
        this.profileImage = profileImage;
        this.userReviewText = reviewText;
    }

    @NonNull
    public static UgcFeedV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UgcFeedV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated item is added to root; with false, root only
        // supplies layout params so the item can be attached later, for instance by a list
        // adapter.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ugc_feed_v3, root, attachToRoot, component);
    }
}
