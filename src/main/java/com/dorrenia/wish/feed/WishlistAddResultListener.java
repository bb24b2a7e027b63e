/*
 * Acts on the wishlist selection dialog: result code 2000 opens the wishlist dialog again for the
 * same products. Any other result loads gift options for the wishlist stored under
 * "ResultWishlist" in the bundle.
 */
package com.dorrenia.wish.feed;

import android.os.Bundle;

import com.dorrenia.wish.model.Album;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class WishlistAddResultListener implements BaseDialogFragment.DialogListener {
    final WishlistAddCallback callback;

    WishlistAddResultListener(WishlistAddCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(BaseDialogFragment fragment, int resultCode, Bundle bundle) {
        if (resultCode == 2000) {
            this.callback.presenter.openWishlistDialog(this.callback.products, null);
        } else if (bundle != null) {
            Album wishlist = (Album) bundle.getParcelable("ResultWishlist");
            if (wishlist != null) {
                this.callback.presenter.loadGiftOptions(this.callback.products, wishlist.getId(), null);
            }
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment fragment) {
    }
}
