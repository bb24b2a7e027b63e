/*
 * Opens WishlistFragment as the main content with MainPagePresenter. Each getter reads the
 * wishlist or its id from the launching intent on every call. The title and the owner check depend
 * on the full wishlist extra. When only the id extra is given, the title is null and the screen
 * never counts as the owner's.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.util2.IntentUtils;

/**
 * One wishlist's products (WishlistFragment), opened with the wishlist itself (EXTRA_WISHLIST) or
 * only its id (EXTRA_WISHLIST_ID); the owner may edit and rename it.
 */
public class WishlistActivity extends BaseActivity2 {
    public static final String EXTRA_WISHLIST = "ExtraWishlist";
    public static final String EXTRA_WISHLIST_ID = "ExtraWishlistId";
    public static final String EXTRA_FROM_CART = "ExtraFromCart";

    @Override
    protected BaseMainFragment createMainFragment() {
        return new WishlistFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    @Override
    public String getActionBarTitle() {
        Wishlist wishlist = getWishlist();
        return wishlist == null ? null : wishlist.getName();
    }

    public Wishlist getWishlist() {
        // The intent is read on each call, so a title lookup and an owner check each parse the
        // extra again.
        return (Wishlist) IntentUtils.getParcelableExtra(getIntent(), EXTRA_WISHLIST);
    }

    public String getWishlistId() {
        return getIntent().getStringExtra(EXTRA_WISHLIST_ID);
    }

    /**
     * The logged-in user's own wishlist.
     */
    public boolean isOwnerView() {
        Wishlist wishlist = getWishlist();
        String userId = ProfileDataCenter.getInstance().getUserId();
        // The owner check passes only when both ids exist and match. A missing wishlist or user id
        // gives false.
        return wishlist != null && userId != null && userId.equals(wishlist.getOwnerId());
    }

    public boolean canRename() {
        // Renaming follows the owner check exactly, so a screen opened by id alone can't rename.
        return isOwnerView();
    }
}
