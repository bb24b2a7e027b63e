/*
 * Contract for adding a header view to a feed under a chosen update mode.
 */
package com.dorrenia.wish.activity.browse

import android.view.View

interface FeedHeaderAdder {
    fun addHeader(header: View,
                  mode: FeedUpdateMode = FeedUpdateMode.KEEP_EXISTING): Boolean
}
