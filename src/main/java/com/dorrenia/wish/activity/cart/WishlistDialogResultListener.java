/*
 * Handles the result of the create-wishlist dialog: every result, whatever its resultCode, logs a
 * click event and asks the wishlist service to create a new wishlist holding the callback's item.
 * The outcome goes to the move-to-wishlist handlers, which receive this listener. Dismissal does
 * nothing.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.dialog.BaseDialogFragment;

/**
 * Dialog listener for the create-wishlist dialog; the create request uses the product id held by
 * the owning callback.
 */
class WishlistDialogResultListener implements BaseDialogFragment.DialogListener {
    /**
     * Shared with the handlers through this listener; it supplies the item whose id is logged and
     * saved, and the fragment whose service client sends the request.
     */
    final WishlistDialogCallback callback;

    WishlistDialogResultListener(WishlistDialogCallback wishlistDialogCallback) {
        this.callback = wishlistDialogCallback;
    }

    @Override
    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultBundle) {
        EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_SAVE_FOR_LATER_CREATE_WISHLIST, this.callback.item.getId());
        // The new wishlist's name comes from the "ResultName" entry of the result bundle, so the
        // dialog must always return a bundle holding that key.
        this.callback.fragment.serviceClient.getService(WishlistService.class).createWishlist(this.callback.item.getId(), null, false, resultBundle.getString("ResultName"), new MoveToWishlistHandler(this), new MoveToWishlistErrorHandler(this));
    }

    @Override
    public void onDismissed(BaseDialogFragment dialogFragment) {
    }
}
