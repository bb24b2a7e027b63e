/*
 * Binds a list of RatingAuthor entries to rows showing a profile image, a name with an optional
 * badge, and a follow button. Row views are recycled through a ViewHolder stored as the view tag,
 * and each holder remembers the item it last showed. Follow clicks go to the owning
 * UserListFragment; when the fragment reports a follow or unfollow, the adapter redraws the
 * visible rows' buttons from their items' current state. The same visible-row walk pauses and
 * resumes profile images.
 */
package com.dorrenia.wish.activity.profile.follow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.RatingAuthor;
import com.dorrenia.wish.ui.button.FollowButton;
import com.dorrenia.wish.ui.button.ToggleLoadingButton;
import com.dorrenia.wish.ui.view.ProfileImageView;

import java.util.ArrayList;

public class UserListAdapter extends ArrayAdapter<RatingAuthor> {
    /**
     * Backing list kept separately from ArrayAdapter's own storage, so getCount and getItem read
     * only this list.
     */
    private ArrayList<RatingAuthor> items;
    private UserListFragment fragment;
    private ListView listView;

    public UserListAdapter(Context context, ListView listView, UserListFragment fragment) {
        super(context, R.layout.user_list_fragment_row);
        this.fragment = fragment;
        this.listView = listView;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RatingAuthor getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * Keeps the caller's list reference as is rather than copying it, then asks the ListView to
     * redraw.
     */
    public void setItems(ArrayList<RatingAuthor> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        View retView = row;
        final ViewHolder holder;

        // A null row means nothing to recycle: inflate a new row and cache its child views in a
        // holder; otherwise reuse the holder from the tag.
        if (retView == null) {
            retView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.user_list_fragment_row, parent, false);
            holder = new ViewHolder();
            holder.profileImageView = retView.findViewById(R.id.user_list_fragment_row_profile_image_view);
            holder.nameText = retView.findViewById(R.id.user_list_fragment_row_text);
            holder.followButton = retView.findViewById(R.id.user_list_fragment_row_follow_button);
            retView.setTag(holder);
        } else {
            holder = (ViewHolder)retView.getTag();
        }

        RatingAuthor item = this.getItem(position);
        // Updating the holder's item lets refreshRow and refreshAllRows later read the item this
        // row now shows.
        holder.item = item;

        // Clears whatever a recycled row displayed before loading the new profile image.
        holder.profileImageView.clearImage();
        holder.profileImageView.showProfile(item.getProfileImage(), item.getName());
        holder.nameText.setText(item.getName());

        // Rows must reset the compound drawable in the else branch too, or a recycled row would
        // keep a previous user's badge.
        if (item.isWishStar()) {
            int drawablePadding = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.four_padding);
            holder.nameText.setCompoundDrawablePadding(drawablePadding);

            Drawable presentDrawable = retView.getResources().getDrawable(R.drawable.wishstar_badge_16);
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, presentDrawable, null);
        } else {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        // The listener is replaced on every bind so it captures this row's current position, not
        // the one the recycled view had before.
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFollowButton(holder.followButton, position);
            }
        });

        refreshRow(holder);

        return retView;
    }

    /**
     * Not following: show the unselected loading state and ask the fragment to follow. Already
     * following: hand the button to the fragment to confirm the unfollow first.
     */
    private void updateFollowButton(FollowButton button, int position) {
        RatingAuthor item = getItem(position);
        if (!item.isFollowing()) {
            button.setButtonMode(ToggleLoadingButton.ButtonMode.UnselectedLoading);
            this.fragment.followUser(item.getUserId());
        } else {
            this.fragment.confirmUnfollow(button, item.getUserId());
        }
    }

    @SuppressWarnings("unused")
    public void onUserFollowed(String userId) {
        refreshAllRows();
    }

    @SuppressWarnings("unused")
    public void onUserUnfollowed(String userId) {
        refreshAllRows();
    }

    /**
     * Only rows currently attached to the ListView are refreshed; off-screen rows pick up new
     * state through refreshRow when getView binds them again.
     */
    public void refreshAllRows() {
        if (listView != null) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                Object rowTag = listView.getChildAt(i).getTag();
                if (rowTag != null && rowTag instanceof ViewHolder) {
                    refreshRow((ViewHolder) rowTag);
                }
            }
        }
    }

    private void refreshRow(ViewHolder holder) {
        // The signed-in user's own row hides its follow button; otherwise the button shows
        // Selected when following and Unselected when not, which also clears any loading mode.
        holder.followButton.setVisibility(holder.item.isCurrentUser() ? View.GONE : View.VISIBLE);
        holder.followButton.setButtonMode(holder.item.isFollowing() ? ToggleLoadingButton.ButtonMode.Selected : ToggleLoadingButton.ButtonMode.Unselected);
    }

    /**
     * Pauses image work on visible rows only, checking the tag type because other children of the
     * list may not carry a ViewHolder.
     */
    public void pauseImages() {
        if (listView != null) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                Object rowTag = listView.getChildAt(i).getTag();
                if (rowTag != null && rowTag instanceof ViewHolder) {
                    ViewHolder holder = (ViewHolder)rowTag;
                    if (holder.profileImageView != null) {
                        holder.profileImageView.onPause();
                    }
                }
            }
        }
    }

    public void resumeImages() {
        if (listView != null) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                Object rowTag = listView.getChildAt(i).getTag();
                if (rowTag != null && rowTag instanceof ViewHolder) {
                    ViewHolder holder = (ViewHolder)rowTag;
                    if (holder.profileImageView != null) {
                        holder.profileImageView.onResume();
                    }
                }
            }
        }
    }

    /**
     * Cached row views plus the item currently bound to that row.
     */
    static class ViewHolder {
        RatingAuthor item;
        ProfileImageView profileImageView;
        TextView nameText;
        FollowButton followButton;
    }
}
