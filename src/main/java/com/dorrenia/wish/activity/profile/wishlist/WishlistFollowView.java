/*
 * Builds a feed header tile that shows a wishlist's name, its author's name and photo, and a
 * follow button. The tile stays GONE until bind supplies a wishlist and the listener for follow
 * taps, and setFollowState later switches the button between selected and unselected. refresh and
 * load pause and resume the profile image. Tapping the image opens ProfileActivity only for
 * registered authors.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.profile.ProfileActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.model.RatingAuthor;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.button.FollowButton;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;
import com.dorrenia.wish.ui.view.ProfileImageView;

public class WishlistFollowView extends BaseFeedTileView {

    private TextView listNameText;
    private TextView userText;
    private ProfileImageView profileImage;
    private FollowButton followButton;

    public WishlistFollowView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setVisibility(GONE);

        // Inflating with this view as the parent attaches the layout's children directly under the
        // tile.
        View wishlistView =
                LayoutInflater.from(getContext()).inflate(R.layout.wishlist_user_follow_view, this);

        listNameText = wishlistView.findViewById(R.id.wishlist_user_follow_view_list_name);
        userText = wishlistView.findViewById(R.id.wishlist_user_follow_view_user);
        profileImage = wishlistView.findViewById(R.id.fragment_ratings_item_profile_image_view);
        followButton = wishlistView.findViewById(R.id.wishlist_follow_button);
    }

    @Override
    public void refresh() {
        if (profileImage != null) {
            profileImage.onPause();
        }
    }

    public void bind(Wishlist wishlist,
                      ToggleLoadingButton.OnToggleListener listener) {
        // Binding makes the tile visible and clears the old image before loading the author's
        // image with its fallback URL, so an earlier author's photo is not left showing.
        setVisibility(VISIBLE);

        final RatingAuthor author = wishlist.getAuthor();

        profileImage.clearImage();
        profileImage.load(author.getImageUrl(), author.getImageFallbackUrl());
        if (profileImage != null) {
            profileImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Authors whose type is not Registered ignore the tap. For registered authors,
                    // the username goes into EXTRA_USER_ID and a click event is logged.
                    if (author.getAuthorType() != RatingAuthor.AuthorType.Registered) {
                        return;
                    }
                    String url = author.getUsername();
                    EventTracker.logEvent(EventTracker.EventName.CLICK_RATING_AUTHOR_PHOTO_MERCHANT_PROFILE_REVIEWS);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ProfileActivity.class);
                    intent.putExtra(ProfileActivity.EXTRA_USER_ID, url);
                    getContext().startActivity(intent);
                }
            });
            profileImage.setImagePrefetcher(new ImagePrefetcher());
        }

        listNameText.setText(wishlist.getName());
        userText.setText(author.getName());
        followButton.setOnFollowButtonClickListener(listener);
    }

    @Override
    public void load() {
        if (profileImage != null) {
            profileImage.onResume();
        }
    }

    /**
     * true maps to Selected and false to Unselected; this method never sets the loading modes.
     */
    public void setFollowState(boolean selected) {
        followButton.setButtonMode(selected ?
                ToggleLoadingButton.ButtonMode.Selected : ToggleLoadingButton.ButtonMode.Unselected);
    }
}
