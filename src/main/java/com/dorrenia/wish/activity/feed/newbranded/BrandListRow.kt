/*
 * Models the two kinds of list rows, letter headers and brands, each fixing its own viewType so
 * that BrandListAdapter can pick a holder from it.
 */
package com.dorrenia.wish.activity.feed.newbranded

import com.dorrenia.wish.model.WishBrand

sealed class BrandListRow(
    val viewType: Int,
) {
    class HeaderRow(
        val title: String,
    ) : BrandListRow(getFIRST())

    class BrandRow(
        val brand: WishBrand,
    ) : BrandListRow(getSECOND())
}
