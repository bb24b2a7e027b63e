/*
 * Last step of saving a cart item for later: when the main cart fragment is ready, logs the
 * add-to-wishlist click with the item id. It then asks the fragment to save the item into the
 * wishlist that SaveForLaterWishlistCallback2 received, reading the item and fragment through that
 * callback.
 */
package com.dorrenia.wish.activity.cart;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.Wishlist;

class SaveForLaterAddToWishlistCallback implements BaseWishFragment.MainContentCallback<BaseActivity, CartFragment> {
    final SaveForLaterWishlistCallback2 callback;
    final Wishlist wishlist;

    SaveForLaterAddToWishlistCallback(SaveForLaterWishlistCallback2 saveForLaterWishlistCallback, Wishlist wishlist) {
        this.callback = saveForLaterWishlistCallback;
        this.wishlist = wishlist;
    }

    @Override
    public void onMainContentReady(BaseActivity baseActivity, CartFragment cartFragment) {
        EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_SAVE_FOR_LATER_ADD_TO_WISHLIST, this.callback.item.getItemId());
        this.callback.fragment.saveForLaterToWishlist(this.callback.item, this.wishlist);
    }
}
