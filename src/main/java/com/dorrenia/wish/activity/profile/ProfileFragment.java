/*
 * On activation, binds the header and the follow links, sets up the wishlist list and requests the
 * profile user's wishlists. The answer fills the adapter and, for another user, the header from
 * the first album's user. A tap opens WishlistActivity with a Wishlist built from the album as
 * JSON. As WishlistHost it answers the adapter: editing only on the user's own profile, renaming
 * through a dialog, and privacy through the service. Local rows change only after the server
 * succeeds, and onDestroy cancels both services' requests.
 */
package com.dorrenia.wish.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.profile.follow.UserListActivity;
import com.dorrenia.wish.activity.profile.follow.UserListFragment;
import com.dorrenia.wish.activity.profile.wishlist.WishlistActivity;
import com.dorrenia.wish.activity.profile.wishlist.WishlistDialogFragment;
import com.dorrenia.wish.api.service.commerce.UserWishlistsService;
import com.dorrenia.wish.api.service.commerce.WishlistRenameApi;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.RatingAuthor;
import com.dorrenia.wish.ui.view.ProfileImageView;
import com.dorrenia.wish.util2.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The profile: a header with the user's photo and name (the logged-in user's own, from
 * ProfileDataCenter; another user's from their wishlists) and the links to their followers and the
 * users they follow (UserListActivity), then their wishlists, one WishlistAdapter row each, which
 * opens the wishlist; on the user's own profile the rows can be renamed, shared and made private
 * or public.
 */
public class ProfileFragment extends BaseMainFragment<ProfileActivity> implements WishlistHost {
    /**
     * The services live as long as the fragment, so onDestroy can cancel whatever they still have
     * in flight.
     */
    private final UserWishlistsService wishlistsService = new UserWishlistsService();
    private final WishlistRenameApi renameService = new WishlistRenameApi();
    private WishlistAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.profile_fragment;
    }

    @Override
    protected void onActivate() {
        withActivity(activity -> {
            bindHeader(activity);
            ListView listView = findMainView(R.id.profile_fragment_wishlists);
            adapter = new WishlistAdapter(activity, listView, this);
            listView.setAdapter(adapter);
            // The tapped position is used directly as the adapter's item index.
            listView.setOnItemClickListener((parent, view, position, id) -> openWishlist(activity, adapter.getItem(position)));
            // Errors look up the activity again with withActivity when the answer arrives, rather
            // than using the captured one.
            wishlistsService.requestWishlists(activity.getProfileUserId(),
                    albums -> {
                        adapter.setItems(albums);
                        bindOwner(activity, albums);
                    },
                    errorMessage -> withActivity(a -> a.showErrorMessage(errorMessage)));
        });
    }

    private void bindHeader(ProfileActivity activity) {
        // The user's own header is filled at once from ProfileDataCenter; another user's waits for
        // bindOwner.
        if (activity.isOwnProfile()) {
            ProfileDataCenter profile = ProfileDataCenter.getInstance();
            ((TextView) findMainView(R.id.profile_fragment_name)).setText(profile.getName());
            ((ProfileImageView) findMainView(R.id.profile_fragment_image)).showProfile(profile.getProfileImage(), profile.getName());
        }
        findMainView(R.id.profile_fragment_followers).setOnClickListener(
                v -> openUserList(activity, UserListFragment.UserListMode.Followers, "followers/"));
        findMainView(R.id.profile_fragment_following).setOnClickListener(
                v -> openUserList(activity, UserListFragment.UserListMode.Following, "following/"));
    }

    /**
     * Another user's name and photo come with their wishlists (each album's user); a user with no
     * wishlist shown keeps an empty header.
     */
    private void bindOwner(ProfileActivity activity, ArrayList<Album> albums) {
        // The user's own header is already bound, and an empty or ownerless answer leaves the
        // header as it is.
        if (activity.isOwnProfile() || albums.isEmpty() || albums.get(0).getUser() == null) {
            return;
        }
        RatingAuthor owner = albums.get(0).getUser();
        ((TextView) findMainView(R.id.profile_fragment_name)).setText(owner.getName());
        ((ProfileImageView) findMainView(R.id.profile_fragment_image)).showProfile(
                owner.getImageUrl() == null ? null : new ImageSource(owner.getImageUrl()), owner.getName());
    }

    /**
     * A wishlist row opens the wishlist's screen with the wishlist, as the cart's opener does (the
     * owner's to edit, rename and delete; another user's to follow).
     */
    private static void openWishlist(ProfileActivity activity, Album album) {
        Intent intent = new Intent(activity, WishlistActivity.class);
        // These keys are the fields the Wishlist is built from.
        JSONObject wishlist = new JSONObject();
        try {
            wishlist.put("id", album.getId()).put("name", album.getName())
                    .put("owner_id", album.getUserId()).put("product_count", album.getSize());
        } catch (JSONException ignored) {
        }
        IntentUtils.putParcelableExtra(intent, WishlistActivity.EXTRA_WISHLIST, new Wishlist(wishlist));
        activity.startActivity(intent);
    }

    /** The user set of a UserListActivity is the list's kind and the profile's user id. */
    private static void openUserList(ProfileActivity activity, UserListFragment.UserListMode mode, String set) {
        Intent intent = new Intent(activity, UserListActivity.class);
        // The mode is sent as its ordinal, so the receiver must read it back by the same enum
        // order.
        intent.putExtra(UserListActivity.EXTRA_USER_LIST_MODE, mode.ordinal());
        intent.putExtra(UserListActivity.EXTRA_USER_SET_ID, set + activity.getProfileUserId());
        activity.startActivity(intent);
    }

    @Override
    public boolean canEditWishlists() {
        // False while there is no activity.
        return getWishActivity() != null && getWishActivity().isOwnProfile();
    }

    @Override
    public void showRenameWishlistDialog(final Album album) {
        if (album == null) {
            return;
        }
        withActivity(activity -> {
            WishlistDialogFragment dialog = new WishlistDialogFragment();
            activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
                @Override
                public void onResult(BaseDialogFragment fragment, int resultCode, Bundle results) {
                    // A dialog result without "ResultName" renames nothing.
                    final String newName = results == null ? null : results.getString("ResultName");
                    if (newName == null) {
                        return;
                    }
                    // The album's name changes locally only after the rename succeeds, and the
                    // adapter is then refreshed.
                    renameService.renameWishlist(album.getId(), newName, () -> {
                        album.setName(newName);
                        adapter.notifyDataSetChanged();
                    }, errorMessage -> withActivity(a -> a.showErrorMessage(errorMessage)));
                }

                @Override
                public void onDismissed(BaseDialogFragment fragment) {
                }
            });
        });
    }

    @Override
    public void updateWishlistPrivacy(final int position, String wishlistId, final boolean isPrivate) {
        // The position captured at the call is the row that setPrivate updates on success.
        wishlistsService.updatePrivacy(wishlistId, isPrivate,
                () -> adapter.setPrivate(position, isPrivate),
                errorMessage -> withActivity(a -> a.showErrorMessage(errorMessage)));
    }

    @Override
    public void releaseImages() {
        // The adapter is null until onActivate runs.
        if (adapter != null) {
            adapter.cancelImageRequests();
        }
    }

    @Override
    public void restoreImages() {
        if (adapter != null) {
            adapter.resumeImageRequests();
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the superclass tears down, so no answer arrives
        // after that.
        wishlistsService.cancelAllRequests();
        renameService.cancelAllRequests();
        super.onDestroy();
    }
}
