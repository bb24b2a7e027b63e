/*
 * Defines what WishlistAdapter rows need from the profile screen that hosts them. The adapter
 * reads resources and edit rights from the host and passes rename and privacy actions back to it.
 */
package com.dorrenia.wish.activity.profile;

import android.content.res.Resources;

import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.Album;

/**
 * The profile screen part that shows a user's wishlists through WishlistAdapter and carries out
 * its row actions.
 */
public interface WishlistHost {
    Resources getResources();

    /**
     * True on the user's own profile, where each row has its menu.
     */
    boolean canEditWishlists();

    void runWhenReady(BaseWishFragment.WishCallback<ProfileActivity> callback);

    void showRenameWishlistDialog(Album album);

    void updateWishlistPrivacy(int position, String wishlistId, boolean isPrivate);
}
