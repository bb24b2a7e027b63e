/*
 * Finishes moving a saved-for-later item into a wishlist. Once SaveForLaterWishlistCallback has a
 * Wishlist, it passes this callback to withMainContentTag; onMainContentReady then logs the click
 * with the item id and asks the cart service to move the item into that wishlist.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Wishlist;

class AddToWishlistPromptCallback implements BaseWishFragment.MainContentCallback<BaseActivity, BaseMainFragment> {
	/**
	 * Shared owner of the cart service and saved item; both are read through this reference, not
	 * copied.
	 */
	final SaveForLaterWishlistCallback callback;
    final Wishlist wishlist;

	AddToWishlistPromptCallback(SaveForLaterWishlistCallback wishlistCallback, Wishlist targetWishlist) {
		callback = wishlistCallback;
		wishlist = targetWishlist;
	}

	@Override
	public void onMainContentReady(BaseActivity activity, BaseMainFragment main) {
		EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_SAVE_FOR_LATER_ADD_TO_WISHLIST, callback.item.getId());
		callback.cartService.moveItemToWishlist(callback.item, wishlist);
	}
}
