/*
 * Last step of moving a cart item into a wishlist picked in the wishlist dialog. After
 * MoveToWishlistHandler gets the Wishlist, onMainContentReady follows handler, listener and
 * WishlistDialogCallback to the fragment and item, then saves the item to that wishlist.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Wishlist;

class MoveToWishlistCallback implements BaseWishFragment.MainContentCallback<BaseActivity, BaseMainFragment> {
	final MoveToWishlistHandler handler;
    final Wishlist wishlist;

	MoveToWishlistCallback(MoveToWishlistHandler moveHandler, Wishlist targetWishlist) {
		handler = moveHandler;
		wishlist = targetWishlist;
	}

	@Override
	public void onMainContentReady(BaseActivity activity, BaseMainFragment main) {
		WishlistDialogCallback callback = handler.listener.callback;
		callback.fragment.saveCartItemToWishlist(callback.item, wishlist);
	}
}
