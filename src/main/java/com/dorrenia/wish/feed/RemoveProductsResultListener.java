/*
 * Reacts to the remove confirmation dialog by calling the removal service with the chosen products
 * and wishlist id. The completion and error callbacks it wires up reach back through this
 * listener.
 */
package com.dorrenia.wish.feed;

import android.os.Bundle;

import com.dorrenia.wish.api.service.commerce.RemoveProductsService;
import com.dorrenia.wish.dialog.BaseDialogFragment;

class RemoveProductsResultListener implements BaseDialogFragment.DialogListener {
    final RemoveProductsCallback callback;

    RemoveProductsResultListener(RemoveProductsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(BaseDialogFragment fragment, int resultCode, Bundle bundle) {
        // Only result code 1 starts the removal; any other code, and dismissal, leave the wishlist
        // unchanged.
        if (resultCode == 1) {
            this.callback.presenter.serviceClient2.getService(RemoveProductsService.class).removeProducts(this.callback.products, this.callback.wishlistId, new RemoveProductsConfirmCallback(this), new RemoveProductsErrorCallback(this));
        }
    }

    @Override
    public void onDismissed(BaseDialogFragment fragment) {
    }
}
