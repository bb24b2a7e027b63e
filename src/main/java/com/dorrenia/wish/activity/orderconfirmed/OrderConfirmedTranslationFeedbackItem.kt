/*
 * Carries the product id, translated name, image URL and current vote of a translation feedback
 * prompt as a Parcelable. Fields are written in a fixed order and read back in that same order,
 * with the vote stored as its enum name.
 */
package com.dorrenia.wish.activity.orderconfirmed

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.data.model.Product.VoteType

data class OrderConfirmedTranslationFeedbackItem(
    val productId: String,
    val translatedName: String,
    val imageUrl: String,
    val voteType: VoteType
): Parcelable {
    /**
     * Reads must follow the order of writeToParcel. A null string throws at !!, and an unknown
     * vote name makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        VoteType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(translatedName)
        parcel.writeString(imageUrl)
        parcel.writeString(voteType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OrderConfirmedTranslationFeedbackItem> {
        override fun createFromParcel(parcel: Parcel): OrderConfirmedTranslationFeedbackItem {
            return OrderConfirmedTranslationFeedbackItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderConfirmedTranslationFeedbackItem?> {
            return arrayOfNulls(size)
        }
    }
}
