/*
 * Holds two helpers for the merchant profile. One builds the "contact seller" label with an icon
 * in front of it. The other logs a click event and then opens a web view on the contact-merchant
 * URL.
 */
@file:JvmName("MerchantProfileKt")

package com.dorrenia.wish.activity.merchantprofile

import android.content.Context
import android.content.Intent
import com.dorrenia.home.R
import com.dorrenia.wish.activity.webview.WebViewActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util2.SpanUtils
import androidx.appcompat.content.res.AppCompatResources

fun getContactStoreText(context: Context): CharSequence {
    val storeText = context.getString(R.string.contact_seller)
    val svgDrawable = AppCompatResources.getDrawable(context, R.drawable.contact_store_vector_icon)

    // If the vector drawable cannot be loaded, the plain string is returned with no icon.
    if (svgDrawable == null) {
        return storeText
    }

    val descentSize = context.resources.getDimensionPixelSize(R.dimen.fourteen_padding)
    // Square bounds are needed for the drawable to take up space inside a span; both sides use the
    // same dimension.
    svgDrawable.setBounds(0, 0, descentSize, descentSize)

    // The three-space separator keeps a gap between the icon and the label text.
    val text = SpanUtils.prependDrawableText(
        storeText,
        svgDrawable,
        "   "
    )

    return text
}

fun openMerchantWebView(
    merchantId: String,
    context: Context,
    product: Product?,
    clickEvent: EventTracker.EventName
) {
    clickEvent.log()
    val intent = Intent(context, WebViewActivity::class.java).apply {
        // With no product, both the product id and the name are passed as null, so the URL names
        // only the merchant.
        val url = WebViewActivity.getContactMerchantUrl(
            merchantId,
            product?.productId,
            product?.productName
        )
        // The URL travels to WebViewActivity under the "ExtraUrl" extra key.
        putExtra("ExtraUrl", url)
    }
    context.startActivity(intent)
}
