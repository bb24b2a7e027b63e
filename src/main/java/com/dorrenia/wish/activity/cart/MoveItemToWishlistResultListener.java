/*
 * Removes the moved item from the cart whatever the dialog outcome, on any button result and on
 * dismissal. For the VIEW_WISHLIST button it also opens WishlistActivity with the wishlist and the
 * from-cart flag set.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.wish.activity.profile.wishlist.WishlistActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.util2.IntentUtils;

class MoveItemToWishlistResultListener implements BaseDialogFragment.DialogListener {
    final MoveItemToWishlistCallback callback;
    final CartActivity activity;

    MoveItemToWishlistResultListener(MoveItemToWishlistCallback moveItemToWishlistCallback, CartActivity cartActivity) {
        this.callback = moveItemToWishlistCallback;
        this.activity = cartActivity;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        // Removal runs before the button check, so it also happens for CONTINUE and for any other
        // result code.
        this.callback.fragment.removeFromCart(this.callback.item);
        // Compared by ordinal because the dialog's button ids were set from CartDialogOption
        // ordinals.
        if (resultCode == CartServiceFragment.CartDialogOption.VIEW_WISHLIST.ordinal()) {
            Intent intent = new Intent();
            intent.setClass(this.activity, WishlistActivity.class);
            IntentUtils.putParcelableExtra(intent, WishlistActivity.EXTRA_WISHLIST, this.callback.wishlist);
            intent.putExtra(WishlistActivity.EXTRA_FROM_CART, true);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
        this.callback.fragment.removeFromCart(this.callback.item);
    }
}
