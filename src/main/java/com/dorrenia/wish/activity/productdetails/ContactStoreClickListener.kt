/*
 * On click, opens the merchant's web view for the product's merchant id, using the context of the
 * held text view and the product page contact store event name.
 */
package com.dorrenia.wish.activity.productdetails

import android.view.View
import com.dorrenia.wish.activity.merchantprofile.openMerchantWebView
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.ui.text.ThemedTextView

internal class ContactStoreClickListener(
    private val textView: ThemedTextView,
    private val product: Product
) : View.OnClickListener {
    override fun onClick(v: View) {
        openMerchantWebView(
            product.merchantId,
            textView.context,
            product,
            EventName.CLICK_PRODUCT_PAGE_CONTACT_STORE_BUTTON
        )
    }
}
