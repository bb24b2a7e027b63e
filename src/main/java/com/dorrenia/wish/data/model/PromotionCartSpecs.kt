package com.dorrenia.wish.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The promotion line the cart shows under an item that a running promotion discounts; the item
 * carries it through its parcel.
 */
@Parcelize
data class PromotionCartSpec(
    val text: String?
) : Parcelable

/**
 * The promotion line shown when the item was added to the cart; carried like PromotionCartSpec.
 */
@Parcelize
data class PromotionAddToCartSpec(
    val text: String?
) : Parcelable
