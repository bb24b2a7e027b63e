package com.dorrenia.wish.activity.profile;

import android.os.Bundle;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.profile.wishlist.WishlistDialogFragment;
import com.dorrenia.wish.api.service.commerce.UserWishlistsService;
import com.dorrenia.wish.api.service.commerce.WishlistRenameApi;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.Album;

/**
 * The profile's wishlists, one WishlistAdapter row each; on the user's own profile the rows can be
 * renamed, shared and made private or public.
 */
public class ProfileFragment extends BaseMainFragment<ProfileActivity> implements WishlistHost {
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
            ListView listView = findMainView(R.id.profile_fragment_wishlists);
            adapter = new WishlistAdapter(activity, listView, this);
            listView.setAdapter(adapter);
            wishlistsService.requestWishlists(activity.getProfileUserId(),
                    albums -> adapter.setItems(albums),
                    errorMessage -> withActivity(a -> a.showErrorMessage(errorMessage)));
        });
    }

    @Override
    public boolean canEditWishlists() {
        return getWishActivity() != null && getWishActivity().isOwnProfile();
    }

    @Override
    public void showRenameWishlistDialog(final Album album) {
        if (album == null) {
            return;
        }
        withActivity(activity -> {
            WishlistDialogFragment dialog = new WishlistDialogFragment();
            dialog.setWishlistId(album.getId());
            activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
                @Override
                public void onResult(BaseDialogFragment fragment, int resultCode, Bundle results) {
                    final String newName = results == null ? null : results.getString("ResultName");
                    if (newName == null) {
                        return;
                    }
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
        wishlistsService.updatePrivacy(wishlistId, isPrivate,
                () -> adapter.setPrivate(position, isPrivate),
                errorMessage -> withActivity(a -> a.showErrorMessage(errorMessage)));
    }

    @Override
    public void releaseImages() {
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
        wishlistsService.cancelAllRequests();
        renameService.cancelAllRequests();
        super.onDestroy();
    }
}
