/*
 * Holds the header title and subtitle for a free-gift feed tab and passes both through a Parcel as
 * two strings, read back in the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishFreeGiftFeedTabInfo(val headerTitle: String,
                                   val headerSubtitle: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(headerTitle)
            writeString(headerSubtitle)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishFreeGiftFeedTabInfo> {
        /**
         * Both reads use !!, so a null string in the Parcel throws.
         */
        override fun createFromParcel(parcel: Parcel) = WishFreeGiftFeedTabInfo(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<WishFreeGiftFeedTabInfo?>(size)
    }
}
