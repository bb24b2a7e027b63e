/*
 * Builds the product header banner as a TextView from the product's banner spec; when the spec is
 * missing it reports the problem and returns a blank View, so callers always get a view.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.view.View
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.openDeeplink
import com.dorrenia.wish.util.toTextView

fun createHeaderBanner(context: Context, product: Product): View {
    product.headerBanner?.let { spec ->
        val textView = spec.textSpec.toTextView(context)
        // The banner becomes clickable only when the deeplink is both non-null and non-empty.
        spec.deeplink?.let { link ->
            if (link.isNotEmpty()) {
                textView.setOnClickListener {
                    openDeeplink(it, spec.deeplink)
                }
            }
        }
        return textView
    } ?: run {
        CrashReporter.reportException(
            IllegalStateException("header banner spec is null"),
        )
    }

    return View(context)
}
