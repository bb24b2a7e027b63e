/*
 * When the product details activity is ready, starts the merchant profile screen. The product's
 * merchant name and merchant id are passed as intent extras under the keys declared by
 * MerchantProfileActivity.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Intent
import com.dorrenia.wish.activity.merchantprofile.MerchantProfileActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.data.model.Product

internal class MerchantProfileLauncher(private val product: Product) :
    BaseWishFragment.WishCallback<ProductDetailsActivity> {
    override fun onReady(baseActivity: ProductDetailsActivity) {
        val intent = Intent(baseActivity, MerchantProfileActivity::class.java)
        intent.putExtra(MerchantProfileActivity.extraMerchant, product.merchantName)
        intent.putExtra(MerchantProfileActivity.extraMerchantId, product.merchantId)
        baseActivity.startActivity(intent)
    }
}
