/*
 * Reads a PromotionCardSpec back from a Parcel in writeToParcel's order.
 * PromotionCardsSpecModelCreator also uses it for each card in its list.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

class PromotionCardSpecCreator : Parcelable.Creator<PromotionCardSpec> {

    /**
     * The last field reads its flag first, and only when the flag is nonzero is the next int taken
     * as the log event id.
     */
    override fun createFromParcel(parcel: Parcel): PromotionCardSpec = PromotionCardSpec(
        title = parcel.readParcelable(PromotionCardSpec::class.java.classLoader),
        subtitle = parcel.readParcelable(PromotionCardSpec::class.java.classLoader),
        imageUrl = parcel.readString(),
        deeplink = parcel.readString(),
        cardId = parcel.readString(),
        logEventId = if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun newArray(size: Int): Array<PromotionCardSpec?> = arrayOfNulls(size)
}
