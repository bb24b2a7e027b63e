package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.dialog.BaseDialogFragment;

/**
 * Turns the wishlist picker's result into an action. The create-new code opens the create-wishlist
 * flow for the item; any other code moves the item, by wishlist id, to the wishlist found under
 * "ResultWishlist" in the result bundle.
 */
class WishlistSelectResultListener implements BaseDialogFragment.DialogListener {
    final WishlistSelectCallback2 callback;

    WishlistSelectResultListener(WishlistSelectCallback2 wishlistSelectCallback) {
        this.callback = wishlistSelectCallback;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        // 2000 is the result of choosing to create a new wishlist
        if (resultCode == 2000) {
            this.callback.fragment.openCreateWishlist(this.callback.item);
            return;
        }
        Wishlist resultWishlist = (Wishlist) resultBundle.getParcelable("ResultWishlist");
        // A missing wishlist in the bundle means nothing is moved; dismissal does nothing either.
        if (resultWishlist != null) {
            this.callback.fragment.moveItemToWishlist(this.callback.item, resultWishlist.getId());
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
    }
}
