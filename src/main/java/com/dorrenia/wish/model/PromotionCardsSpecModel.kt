/*
 * Groups a titled list of promotion cards with an action deeplink, action text, promo name and two
 * optional log ids. All of it is flattened into a Parcel for PromotionCardsSpecModelCreator to
 * read back in the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionCardsSpecModel(
    val title: TextSpec?,
    val cardSpecs: List<PromotionCardSpec>?,
    val actionDeeplink: String?,
    val actionText: TextSpec?,
    val promoName: String?,
    val logImpressionId: Int?,
    val logActionId: Int?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(title, flags)
        // Two ints mark the list: a presence flag, then the size when the list is present, so null
        // and empty stay distinct. An empty list writes 1 then 0; a null list writes just 0.
        if (cardSpecs != null) {
            out.writeInt(1)
            out.writeInt(cardSpecs.size)
            cardSpecs.forEach { it.writeToParcel(out, 0) }
        } else {
            out.writeInt(0)
        }
        // Nullable strings need no flag, because writeString already encodes null and readString
        // returns it.
        out.writeString(actionDeeplink)
        out.writeParcelable(actionText, flags)
        out.writeString(promoName)
        // Each nullable log id gets its own 1 or 0 flag, with the impression id before the action
        // id, matching the creator's reads.
        if (logImpressionId != null) {
            out.writeInt(1)
            out.writeInt(logImpressionId)
        } else {
            out.writeInt(0)
        }
        if (logActionId != null) {
            out.writeInt(1)
            out.writeInt(logActionId)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionCardsSpecModel> = PromotionCardsSpecModelCreator()
    }
}
