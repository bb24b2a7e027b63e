/*
 * When the subscription details activity is ready, points the given intent at
 * ProductDetailsActivity, adds the product's extras and starts it from that activity. The caller's
 * intent object is changed in place rather than copied, so it should not be reused for another
 * launch.
 */
package com.dorrenia.wish.activity.wishsaver.details

import android.content.Intent
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.data.model.Product

class ProductDetailsLauncher(
    private val intent: Intent,
    private val product: Product,
) : BaseWishFragment.WishCallback<WishSaverSubscriptionDetailsActivity> {

    override fun onReady(activity: WishSaverSubscriptionDetailsActivity) {
        intent.setClass(activity, ProductDetailsActivity::class.java)
        ProductDetailsActivity.putProductExtras(intent, product)
        activity.startActivity(intent)
    }
}
