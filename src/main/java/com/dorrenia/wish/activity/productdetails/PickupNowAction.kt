/*
 * Once the main fragment is ready, dispatches the cart action for the product with the DEFAULT
 * add-to-cart source. The callback is an AddToCartHandler built from the ready presenter, the
 * product and the fragment's feed tile logger data, so the later pickup choices go through that
 * handler.
 */
package com.dorrenia.wish.activity.productdetails

import com.dorrenia.wish.activity.cart.CartActionHelper
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.dialog.addtocart.AddToCartSource

internal class PickupNowAction(private val product: Product, private val fragment: ProductDetailsFragment): BaseWishFragment.MainFragmentCallback<BaseActivity, ProductDetailsPresenter> {
    override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: ProductDetailsPresenter) {
        val sourceName = AddToCartSource.DEFAULT
        val feedData = fragment.feedTileLoggerFeedData
        CartActionHelper.dispatchCallback(baseActivity, product, sourceName, AddToCartHandler(serviceFragment, product, feedData))
    }
}
