/*
 * Second step after saved items load: once the main-content cart fragment is available, passes the
 * original cart item and the loaded product items to the fragment's handleMovedItems. The activity
 * and fragment arguments are not used.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;

import java.util.ArrayList;

class CartItemsFragmentCallback implements BaseWishFragment.MainContentCallback<BaseActivity, CartFragment> {
    final CartItemsLoadedCallback callback;
    final ArrayList items;

    CartItemsFragmentCallback(CartItemsLoadedCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onMainContentReady(BaseActivity baseActivity, CartFragment cartFragment) {
        this.callback.fragment.handleMovedItems(this.callback.item, this.items);
    }
}
