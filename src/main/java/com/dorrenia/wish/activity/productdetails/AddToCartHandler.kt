/*
 * Runs the in-store pickup add-to-cart flow for one product. onItemChosen asks the presenter's
 * activity to show a store pickup dialog and passes this handler as its callback. onOptionChosen
 * adds the product to the cart through the same presenter. The presenter, product and feed data
 * are set only in the constructor and never reassigned here, so the non-null assertions on the
 * product hold on every call.
 */
package com.dorrenia.wish.activity.productdetails

import android.os.Bundle
import com.dorrenia.wish.activity.cart.CallbackDelegates
import com.dorrenia.wish.activity.cart.CartActionHelper
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.feed2.FeedData
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.dialog.address.StorePickupDialog

class AddToCartHandler(
    serviceFragment: ProductDetailsPresenter,
    wishProduct: Product,
    addToCartLoggerFeedData: FeedData
) : CartActionHelper.CartActionCallback {
    private var serviceFragment: ProductDetailsPresenter? = serviceFragment
    private var wishProduct: Product? = wishProduct
    private var addToCartLoggerFeedData: FeedData? = addToCartLoggerFeedData

    override fun onDismissed() {

    }

    override fun onItemChosen(productId: String, variationId: String, quantity: Int) {
        val currentFragment = serviceFragment
        if (currentFragment!= null) {
            val wishActivity = currentFragment.wishActivity
            // The safe call skips the dialog when the presenter has no activity. The four event
            // names are handed to the dialog unchanged, and the chooser's quantity is not
            // forwarded.
            wishActivity?.showStorePickupDialog(null,
                    true,
                    StorePickupDialog.Mode.STORE,
                    productId, variationId,
                    this, EventName.CLICK_SUBMIT_DETAILS_SHEET_POSTAL_CODE_SUCCESS, EventName.CLICK_SUBMIT_DETAILS_SHEET_POSTAL_CODE_FAILURE, EventName.CLICK_SUBMIT_DETAILS_SHEET_POSTAL_CODE, EventName.CLICK_SUBMIT_DETAILS_SHEET_LOCATION)
        }
    }

    override fun onOptionChosen(productId: String, variationId: String, nearbyLocation: String?) {
        val currentReferralLocation = wishProduct!!.referralLocation
        // The feed data travels to the presenter inside this bundle under the key
        // AddToCartLoggerFeedData.
        val patchBundle = Bundle()
        patchBundle.putParcelable("AddToCartLoggerFeedData", addToCartLoggerFeedData)
        val currentFragment = serviceFragment
        if (currentFragment != null) {
            // A non-null nearby location selects the fixed tag "wish_blue". A null one falls back
            // to the product's default shipping option for the chosen variation.
            val contextualBadgeTag =
                if (nearbyLocation != null) "wish_blue" else wishProduct!!.getDefaultShippingOption(variationId)
            // The quantity is always 1, and the product's own referral location and extra info are
            // passed through.
            currentFragment.addToCartWithQuery(wishProduct!!,
                variationId,
                contextualBadgeTag,
                1,
                currentReferralLocation,
                wishProduct!!.addToCartExtraInfo, nearbyLocation, patchBundle,
                null,
                null)
        }
    }

    override fun getSourceName(): String {
        return CallbackDelegates.defaultSourceName(this)
    }
}
