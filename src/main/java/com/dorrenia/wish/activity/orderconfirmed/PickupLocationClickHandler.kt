/*
 * Acts as a (String) -> Unit that opens the pickup location details screen for a store id. The id
 * is passed in the "ExtraStoreId" extra.
 */
package com.dorrenia.wish.activity.orderconfirmed

import android.content.Intent
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.activity.cart.shipping.WishBluePickupLocationDetailsActivity
import com.dorrenia.wish.application.WishApplication

internal class PickupLocationClickHandler(private val activity: BaseActivity): (String) -> Unit {

    private fun openStoreDetails(storeId: String) {
        // The intent is built with the application context but started from the held activity.
        val intent = Intent(WishApplication.getInstance(), WishBluePickupLocationDetailsActivity::class.java).apply {
            putExtra("ExtraStoreId", storeId)
        }
        activity.startActivity(intent)
    }

    override fun invoke(storeId: String) {
        openStoreDetails(storeId)
    }
}
