/*
 * Rebuilds a PromotionCardsSpecModel from a Parcel, reading the fields in the exact order
 * writeToParcel wrote them.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

class PromotionCardsSpecModelCreator : Parcelable.Creator<PromotionCardsSpecModel> {

    override fun createFromParcel(parcel: Parcel): PromotionCardsSpecModel = PromotionCardsSpecModel(
        title = parcel.readParcelable(PromotionCardsSpecModel::class.java.classLoader),
        cardSpecs = if (parcel.readInt() != 0) {
            ArrayList<PromotionCardSpec>().also { list ->
                var n = parcel.readInt()
                // Each card consumes its own bytes through PromotionCardSpec.CREATOR, so after the
                // last card the read position sits on actionDeeplink.
                while (n-- != 0) list.add(PromotionCardSpec.CREATOR.createFromParcel(parcel))
            }
        } else null,
        actionDeeplink = parcel.readString(),
        actionText = parcel.readParcelable(PromotionCardsSpecModel::class.java.classLoader),
        promoName = parcel.readString(),
        logImpressionId = if (parcel.readInt() != 0) parcel.readInt() else null,
        logActionId = if (parcel.readInt() != 0) parcel.readInt() else null,
    )

    override fun newArray(size: Int): Array<PromotionCardsSpecModel?> = arrayOfNulls(size)
}
