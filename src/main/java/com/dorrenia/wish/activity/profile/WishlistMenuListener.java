/*
 * Routes each popup menu choice for one wishlist row to the matching adapter action, using the row
 * position captured when the row was bound.
 */
package com.dorrenia.wish.activity.profile;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dorrenia.home.R;

public class WishlistMenuListener implements PopupMenu.OnMenuItemClickListener {
    private WishlistAdapter adapter;
    private int position;

    public WishlistMenuListener(WishlistAdapter wishlistAdapter, int i) {
        this.adapter = wishlistAdapter;
        this.position = i;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Each handled id returns true to mark the click as consumed; any other item returns false
        // to report it as unhandled.
        switch (menuItem.getItemId()) {
            case R.id.profile_wishlist_private:
                this.adapter.togglePrivacy(this.position);
                return true;
            case R.id.profile_wishlist_rename:
                this.adapter.renameWishlist(this.position);
                return true;
            case R.id.profile_wishlist_share:
                this.adapter.shareWishlist(this.position);
                return true;
            default:
                return false;
        }
    }
}
