/*
 * Builds one rating row in code: the author's name, a line of five stars, the text body, a
 * helpful-vote layout hidden until enabled, and a one-pixel divider. bind fills the texts from a
 * Rating. setRatingActions shows the votes and sends each tap to a RatingActions, using the view's
 * tag as the rating id. Taps on the author and stars lines go to listener fields that are read at
 * tap time, so the listeners can be set after construction. RatingActions is the default target
 * that opens the ratings page, profiles and media.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.imageviewer.ImageViewerActivity;
import com.dorrenia.wish.activity.profile.ProfileActivity;
import com.dorrenia.wish.activity.profile.UserBadgeView.BadgeDialogLauncher;
import com.dorrenia.wish.activity.ratings.RatingsActivity;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.model.Rating;
import com.dorrenia.wish.util2.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One rating of a product or store: its author, stars and text, with optional helpful votes.
 */
public class RatingView extends LinearLayout {

    /**
     * What a rating row does when it is tapped. The base opens the ratings page, the author's
     * profile and the media viewer; votes do nothing unless a screen that can send them overrides
     * them.
     */
    public static class RatingActions {
        /**
         * Every screen a row opens is started from this activity.
         */
        protected final BaseActivity activity;
        protected final String productId;

        public RatingActions(BaseActivity activity, String productId) {
            this.activity = activity;
            this.productId = productId;
        }

        public void onRatingClicked(Rating rating) {
            // Opens the product's ratings page at the tapped rating, wrapping the product id in a
            // new Product.
            activity.startActivity(RatingsActivity.createProductIntent(activity, new Product(productId), rating.getId()));
        }

        public void onAuthorClicked(String userId) {
            Intent intent = new Intent(activity, ProfileActivity.class);
            intent.putExtra(ProfileActivity.EXTRA_USER_ID, userId);
            activity.startActivity(intent);
        }

        public void onRatingImageClicked(Rating rating) {
            // Images and videos open alike: both show the rating's single media.
            openMedia(rating.getMedia());
        }

        public void onRatingVideoClicked(Rating rating) {
            openMedia(rating.getMedia());
        }

        public void onImageClicked(MediaSource image) {
            openMedia(image);
        }

        private void openMedia(MediaSource media) {
            // A rating with no media opens nothing.
            if (media == null) {
                return;
            }
            Intent intent = getMediaViewerIntent();
            // The viewer gets a one-item list and the single-image flag, so it shows only this
            // media.
            IntentUtils.putParcelableListExtra(intent, "ExtraMediaSources", new ArrayList<>(Collections.singletonList(media)));
            intent.putExtra("ExtraShowSingleImage", true);
            activity.startActivity(intent);
        }

        /**
         * Every media viewer opened from a row carries the product id.
         */
        public Intent getMediaViewerIntent() {
            Intent intent = new Intent(activity, ImageViewerActivity.class);
            intent.putExtra("ExtraProductId", productId);
            return intent;
        }

        public void upvoteRating(String ratingId) {
        }

        public void downvoteRating(String ratingId) {
        }

        public void removeRatingUpvote(String ratingId) {
        }

        public void removeRatingDownvote(String ratingId) {
        }
    }

    private final TextView authorView;
    private final TextView starsView;
    private final TextView bodyView;
    private final HelpfulVoteLayout helpfulVoteLayout;
    private final View divider;
    /**
     * The three click listeners are read when a tap happens, so a null one just makes that tap do
     * nothing.
     */
    private OnClickListener imageClickListener;
    private OnClickListener videoClickListener;
    private OnClickListener badgeClickListener;
    private ImagePrefetcher imagePrefetcher;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The same eight-padding dimension is used on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.eight_padding);
        setPadding(padding, padding, padding, padding);
        authorView = new TextView(context);
        authorView.setId(R.id.fragment_ratings_item_profile_image_view);
        authorView.setTypeface(Typeface.DEFAULT_BOLD);
        starsView = new TextView(context);
        bodyView = new TextView(context);
        bodyView.setId(R.id.fragment_ratings_item_text_body);
        // The layout is inflated without being attached so that addView below places it in order,
        // between the body and the divider.
        helpfulVoteLayout = (HelpfulVoteLayout) LayoutInflater.from(context).inflate(R.layout.rating_helpful_votes, this, false);
        helpfulVoteLayout.setVisibility(GONE);
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        addView(authorView);
        addView(starsView);
        addView(bodyView);
        addView(helpfulVoteLayout);
        // The divider spans the full width at one pixel high; setLastItem hides it on the last
        // row.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        // A tap on the author line is forwarded to the badge listener, if one is set.
        authorView.setOnClickListener(v -> {
            if (badgeClickListener != null) {
                badgeClickListener.onClick(v);
            }
        });
        // A tap on the stars line is forwarded to the image listener, if one is set.
        starsView.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onClick(v);
            }
        });
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public void bind(Rating rating, BadgeDialogLauncher badgeDialogLauncher) {
        // A rating without an author clears the author line.
        authorView.setText(rating.getAuthor() != null ? rating.getAuthor().getName() : null);
        StringBuilder stars = new StringBuilder();
        // Each of five places is filled while its index is below the rating: a 3 gives ★★★☆☆, a 0
        // gives five empty stars and anything above 5 gives five filled.
        for (int i = 0; i < 5; i++) {
            stars.append(i < rating.getRating() ? '\u2605' : '\u2606');
        }
        starsView.setText(stars);
        bodyView.setText(rating.getText());
    }

    /** Marks the rating as one the user asked to see. */
    public void highlight(RatingActions actions, boolean highlight) {
        // Passing false sets color 0, which clears the highlight tint.
        setBackgroundColor(highlight ? 0x14FFC107 : 0);
    }

    /** Shows the helpful votes, which send through actions. */
    public void setRatingActions(RatingActions actions, boolean includeHelpful) {
        // Turning helpful votes off also clears the vote listener, so taps no longer reach any
        // earlier actions.
        helpfulVoteLayout.setVisibility(includeHelpful ? VISIBLE : GONE);
        helpfulVoteLayout.setOnVoteListener(includeHelpful ? new HelpfulVoteLayout.OnVoteListener() {
            @Override
            public void onUpvoteClicked(VoteActions voteActions) {
                // A second tap takes the vote back; a vote replaces the opposite one
                if (helpfulVoteLayout.getUpvoted()) {
                    // The rating id is read from the view's tag at tap time, so the tag must hold
                    // the id before a vote is tapped; with no tag, String.valueOf sends "null".
                    actions.removeRatingUpvote(String.valueOf(getTag()));
                    voteActions.cancelUpvote();
                } else {
                    actions.upvoteRating(String.valueOf(getTag()));
                    voteActions.upvote();
                }
            }

            @Override
            public void onDownvoteClicked(VoteActions voteActions) {
                // Downvotes mirror upvotes: a second tap removes the downvote, and otherwise one
                // is sent.
                if (helpfulVoteLayout.getDownvoted()) {
                    actions.removeRatingDownvote(String.valueOf(getTag()));
                    voteActions.cancelDownvote();
                } else {
                    actions.downvoteRating(String.valueOf(getTag()));
                    voteActions.downvote();
                }
            }
        } : null);
    }

    public void setOnItemClickListener(OnClickListener listener) {
        // Only the body line opens the item; the author and stars lines have their own listeners.
        bodyView.setOnClickListener(listener);
    }

    public void setOnWishStarBadgeClickListener(OnClickListener listener) {
        badgeClickListener = listener;
    }

    public void setOnRatingImageClickListener(OnClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnRatingVideoClickListener(OnClickListener listener) {
        videoClickListener = listener;
    }

    public void setLastItem(boolean lastItem) {
        divider.setVisibility(lastItem ? GONE : VISIBLE);
    }
}
