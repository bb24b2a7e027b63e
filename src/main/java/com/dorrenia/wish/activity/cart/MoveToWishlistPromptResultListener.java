/*
 * Handles the moved-to-wishlist prompt. Unlike MoveItemToWishlistResultListener, it makes no
 * removeFromCart call and only ends the item's loading state. For the VIEW_WISHLIST button it then
 * starts WishlistActivity with the wishlist as a parcelable extra and the from-cart flag set to
 * true.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.wish.activity.profile.wishlist.WishlistActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.util2.IntentUtils;

class MoveToWishlistPromptResultListener implements BaseDialogFragment.DialogListener {
    final MoveToWishlistPromptCallback callback;
    final CartActivity activity;

    MoveToWishlistPromptResultListener(MoveToWishlistPromptCallback moveToWishlistPromptCallback, CartActivity cartActivity) {
        this.callback = moveToWishlistPromptCallback;
        this.activity = cartActivity;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        // The item's loading flag is cleared on every result, not only on VIEW_WISHLIST, and dismissal
        // clears it too.
        this.callback.fragment.setItemLoading(this.callback.item, false);
        // Button ids are CartDialogOption ordinals set in MoveToWishlistPromptCallback; CONTINUE
        // needs no further action.
        if (resultCode == CartServiceFragment.CartDialogOption.VIEW_WISHLIST.ordinal()) {
            Intent intent = new Intent();
            intent.setClass(this.activity, WishlistActivity.class);
            IntentUtils.putParcelableExtra(intent, WishlistActivity.EXTRA_WISHLIST, this.callback.wishlist);
            intent.putExtra(WishlistActivity.EXTRA_FROM_CART, true);
            // The activity used is the one captured when the dialog was shown.
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
        this.callback.fragment.setItemLoading(this.callback.item, false);
    }
}
