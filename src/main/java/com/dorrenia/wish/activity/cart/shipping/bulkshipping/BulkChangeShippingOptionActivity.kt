/*
 * Hosts the bulk shipping-option change screen around one fragment. The fragment reads the option
 * id and name back from the launch intent extras, and the name also serves as the action-bar
 * title. createIntent writes only the non-null arguments, so an omitted value reads back as null
 * through the getters.
 */
package com.dorrenia.wish.activity.cart.shipping.bulkshipping

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.auth.BaseActivity2

class BulkChangeShippingOptionActivity : BaseActivity2() {
    override fun shouldShowBackButton(): Boolean = false
    override fun createMainFragment() = BulkChangeShippingOptionFragment()
    override fun getActionBarTitle(): String? {
        return shippingOptionName
    }

    /**
     * Read on each access, so it reflects the current intent.
     */
    val shippingOptionId: String?
        get() = intent.getStringExtra(ExtraShippingOptionId)
    val shippingOptionName: String?
        get() = intent.getStringExtra(ExtraShippingOptionName)

    companion object {
        private const val ExtraShippingOptionId = "ExtraShippingOptionId"
        private const val ExtraShippingOptionName = "ExtraShippingOptionName"
        fun createIntent(
            context: Context,
            shippingOptionId: String?,
            shippingOptionName: String?
        ) = Intent(context, BulkChangeShippingOptionActivity::class.java).apply {
            shippingOptionId?.let { putExtra(ExtraShippingOptionId, it) }
            shippingOptionName?.let { putExtra(ExtraShippingOptionName, it) }
        }
    }
}
