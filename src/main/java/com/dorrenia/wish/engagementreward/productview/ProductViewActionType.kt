/*
 * Maps product-view action types to the integer sent as the action request parameter; PRODUCT_VIEW
 * sends 1.
 */
package com.dorrenia.wish.engagementreward.productview

import com.dorrenia.wish.util2.EnumUtils

enum class ProductViewActionType(override val value: Int) : EnumUtils.IntValued {
    PRODUCT_VIEW(1),
}
